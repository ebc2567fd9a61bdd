/*
 * Handles the server reply to a request for all trips of a FavouritesFragment. A 200 stores the
 * returned trips in the fragment's allTrips list and then refreshes the statistics and the list
 * view. A 401 starts a session login with the fragment as the callback, while 402 and other codes
 * are only logged. The wait view is hidden on every outcome.
 */
package com.quavatra.android.trackmyself.fragments;

import android.util.Log;
import android.view.View;

import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;

import java.util.Arrays;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class FavouritesTripsCallback implements Callback<Trip[]> {
    FavouritesTripsCallback(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<Trip[]> response, Retrofit retrofit) {
        fragment.wait.setVisibility(View.GONE);

        try {
            Logger.logMessage(fragment.logTag, "getAllTrips - onResponse: ");

            int httpStatusCode = fragment.resolveStatusCode(response);

            Logger
                    .logMessage(fragment.logTag, "getAllTrips - Received Http Status: " + httpStatusCode);

            if (httpStatusCode == 200) {
                // Arrays.asList wraps the body in a fixed-size list, so adding to or removing from
                // allTrips later throws. A null body throws into the catch below.
                fragment.allTrips = Arrays.asList(response.body());

                Logger
                        .logMessage(fragment.logTag, "getAllTrips - ListSize: " + fragment.allTrips.size());

                fragment.updateStatistics();
                fragment.populateRecyclerView();
            } else if (httpStatusCode == 401) {
                Logger.logMessage(fragment.logTag, "getAllTrips - response.message(): AUTH_ERROR");

                // Unlike the capabilities callback, no refresh flag is cleared before this login.
                fragment.apiService.loginWithSession(fragment);
            } else if (httpStatusCode == 402) {
                // Bad Credentials wurde verwendet
                Logger.logMessage(fragment, "getAllTrips -  response.message(): Bad Credentials");
            }
        } catch (Exception e) {
            Logger.logMessage(fragment.logTag, "getAllTrips  Exception " + e.getMessage());

            Log.d(fragment.logTag, e.toString());

            fragment.wait.setVisibility(View.GONE);

            Logger.logException(fragment.logTag, e);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logMessage(this, "getAllTrips  onFailure " + t.getMessage());
        Logger.logThrowable(this, t);

        fragment.wait.setVisibility(View.GONE);
    }

    final FavouritesFragment fragment;
}
