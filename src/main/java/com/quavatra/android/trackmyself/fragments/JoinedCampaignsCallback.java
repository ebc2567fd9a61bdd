/*
 * Handles the server reply listing the campaigns a user has joined, for a JoinedCampaignsFragment.
 * On a 200 the list is stored on the fragment and merged with the fragment's campaigns through
 * markJoinedCampaigns for display. The result is then logged and the selection reset. On a 401 a
 * session login starts with a JoinedCampaignsSessionCallback, and a 402 is only logged.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.JoinedCampaign;

import java.util.Arrays;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Loads all favourite campaigns from server
 */
class JoinedCampaignsCallback implements Callback<JoinedCampaign[]> {
    JoinedCampaignsCallback(JoinedCampaignsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<JoinedCampaign[]> response, Retrofit retrofit) {
        fragment.wait.setVisibility(View.GONE);

        try {
            // The status is read directly from response.code() here, not through a fragment helper
            // as in the favourites callbacks.
            if (response.code() == 200) {
                fragment.joinedCampaigns = Arrays.asList(response.body());

                // Liste der Favoriten / Campaigns anzeigen
                fragment.showCampaignList(fragment.campaignSelection.markJoinedCampaigns(fragment.campaigns, fragment.joinedCampaigns));

                Logger.logMessage(this, " favourite campaigns downloaded: " + fragment.joinedCampaigns.size());

                // The selection is reset only after the marked list has been shown.
                fragment.campaignSelection.reset();
            } else if (response.code() == 401) {
                fragment.campaignService.loginWithSession(new JoinedCampaignsSessionCallback(this));
            } else if (response.code() == 402) {
                // Bad Credentials wurde verwendet
                Logger.logMessage(this, "response.message(): Bad Credentials");
            }
        } catch (NullPointerException npe) {
            // Only NullPointerException is caught here; other runtime exceptions propagate out of
            // onResponse.
            Logger.logException(this, npe);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logThrowable(this, t);
        // Wait-Spinner bei Response-Fehler unsichtbar machen
        fragment.wait.setVisibility(View.GONE);
    }

    final JoinedCampaignsFragment fragment;
}
