/*
 * Retries the vehicle load after a session login started by a 401 in CarDetailsCallback, reaching
 * the fragment through that parent callback.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class CarDetailsReauthCallback implements UserCallback {

    final CarDetailsCallback parent;

    CarDetailsReauthCallback(CarDetailsCallback parent) {
        this.parent = parent;
    }
    /**
     * Status and user are ignored, so loadVehicle runs again whether or not the login succeeded.
     */
    @Override
    public void onUserLoaded(final int status, final UserDto user) {
        Logger.logMessage(this, "trying to login");
        parent.fragment.loadVehicle();
    }
}
