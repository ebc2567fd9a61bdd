/*
 * Reloads the eligible trips after a login started by a 401 in EligibleTripsCallback.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

/**
 * Eligible trips reauthentication listener
 */

class EligibleTripsReauthCallback implements UserCallback {
    final EligibleTripsCallback parent;

    EligibleTripsReauthCallback(EligibleTripsCallback parent) {
        this.parent = parent;
    }

    /**
     * Status and user are ignored, so loadTrips runs whatever the login outcome.
     */
    @Override
    public void onUserLoaded(final int status, final UserDto user) {
        parent.fragment.loadTrips();
    }
}
