/*
 * Handles the server reply to a capabilities request made for a FavouritesFragment. On a 200 the
 * returned array goes to the fragment's applyCapabilities, and the trips are loaded next. On a 401
 * the fragment's refreshPending flag is cleared and a session login starts with the fragment as
 * the callback. A 402 is only logged. The wait view is hidden on every path, including failures
 * and caught exceptions.
 */
package com.quavatra.android.trackmyself.fragments;

import android.util.Log;
import android.view.View;

import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.Capability;

import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Task to receive capabilities settings from server
 */
class FavouritesCapabilitiesCallback implements Callback<Capability[]> {
    FavouritesCapabilitiesCallback(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<Capability[]> response, Retrofit retrofit) {
        fragment.wait.setVisibility(View.GONE);

        try {
            Logger.logMessage(fragment, "getFavoritesCapabilities - onResponse: ");

            // The status comes from the fragment's resolveStatusCode rather than straight from the
            // response. Codes other than 200, 401 and 402 get only the log line below.
            int httpStatusCode = fragment.resolveStatusCode(response);

            Logger
                    .logMessage(fragment, "getFavoritesCapabilities - Received Http Status: " + httpStatusCode);

            if (httpStatusCode == 200) {
                // A null body makes Arrays.asList throw, which lands in the catch below.
                final List<Capability> tripsCapability = Arrays.asList(response.body());

                Logger.logMessage(fragment,
                        "getFavoritesCapabilities - tripsCapability: " + tripsCapability.size());

                fragment.applyCapabilities(tripsCapability);

                // Trips are requested only once the capabilities have been applied.
                fragment.loadTrips();
            } else if (httpStatusCode == 401) {
                Logger.logMessage(fragment, "getFavoritesCapabilities - response.message(): AUTH_ERROR");

                fragment.refreshPending = false;

                fragment.apiService.loginWithSession(fragment);
            } else if (httpStatusCode == 402) {
                // Bad Credentials wurde verwendet
                Logger
                        .logMessage(fragment, "getFavoritesCapabilities -  response.message(): Bad Credentials");
            }
        } catch (Exception e) {
            Logger.logMessage(fragment, "getFavoritesCapabilities  Exception " + e.getMessage());

            Log.d(fragment.logTag, e.toString());

            fragment.wait.setVisibility(View.GONE);

            Logger.logException(fragment, e);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logMessage(this, "getFavoritesCapabilities  onFailure " + t.getMessage());
        Logger.logThrowable(this, t);

        fragment.wait.setVisibility(View.GONE);
    }

    final FavouritesFragment fragment;
}
