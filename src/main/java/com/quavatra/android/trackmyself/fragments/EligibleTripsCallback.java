/*
 * Handles the eligible-trips reply for CampaignDetailsFragment. It hides the wait indicator first.
 * On 200 it marks every returned trip as sent, works out how many more eligible trips the campaign
 * minimum needs, redraws the campaign details and fills the trips RecyclerView. A 401 starts a
 * login whose callback calls loadTrips again. Other codes change nothing further.
 */
package com.quavatra.android.trackmyself.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quavatra.android.trackmyself.adapters.EligibleTripsAdapter;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.EligibleTrip;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Eligible trips Callback
 */

class EligibleTripsCallback implements Callback<EligibleTrip[]> {
    final CampaignDetailsFragment fragment;

    EligibleTripsCallback(CampaignDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<EligibleTrip[]> response, Retrofit retrofit) {
        // The indicator is hidden before the status check, so it is also gone during a 401 login
        // and for any other code.
        fragment.wait.setVisibility(View.GONE);
        try {
            if (response.code() == 200) {
                // A null body makes Arrays.asList throw, and the catch below only logs it.
                List<EligibleTrip> trips = new ArrayList<EligibleTrip>(Arrays.asList(response.body()));
                List<EligibleTrip> eligibleTrips = new ArrayList<>();
                List<Trip> sentTrips = new ArrayList<>();

                // Only entries whose isEligible() is true count toward the campaign minimum.
                for (EligibleTrip trip : trips) {
                    if (trip.isEligible()) {
                        eligibleTrips.add(trip);
                    }
                }

                // Every entry, eligible or not, gets setIsSent(true) on its Trip. A null getTrip()
                // throws and skips everything after it, including the list setup.
                for (EligibleTrip trip : trips) {
                    Trip sentTrip = trip.getTrip();
                    sentTrip.setIsSent(true);
                    sentTrips.add(sentTrip);
                }

                // number of eligible trips still missing to reach the campaign minimum
                if (fragment.campaignSession.getCampaign().getMinimumNumberOfTracks() != null) {
                    // Example: a minimum of 5 with 3 eligible trips gives 2. With 6 eligible the
                    // count is 0, never negative.
                    int count = eligibleTrips.size();
                    int min = fragment.campaignSession.getCampaign().getMinimumNumberOfTracks();
                    if (count < min) {
                        fragment.eligibleTripCount = (min - count);
                    } else {
                        fragment.eligibleTripCount = 0;
                    }
                } else {
                    fragment.eligibleTripCount = 0;
                }

                // eligibleTripCount is set before showCampaignDetails runs.
                fragment.showCampaignDetails();
                // The adapter gets the full reply list, not only the eligible entries.
                EligibleTripsAdapter adapter = new EligibleTripsAdapter(fragment.getContext(), trips);
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                fragment.tripsList.setLayoutManager(layoutManager);
                fragment.tripsList.setAdapter(adapter);
                fragment.tripsList.setHasFixedSize(true);
                fragment.tripsList.setNestedScrollingEnabled(false);
                fragment.tripsList.setVisibility(View.VISIBLE);
                Logger.logMessage(this, String.valueOf(response));
            } else if (response.code() == 401) {
                fragment.api.loginWithSession(new EligibleTripsReauthCallback(this));
            }
        } catch (NullPointerException e) {
            Logger.logException(this, e);
        }
    }

    @Override
    public void onFailure(final Throwable error) {
        // There is no retry; the failure is only logged.
        Logger.logThrowable(this, error);
        fragment.wait.setVisibility(View.GONE);
    }
}
