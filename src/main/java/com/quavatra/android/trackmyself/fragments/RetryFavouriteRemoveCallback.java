/*
 * Re-runs removeVehicle on the CarDetailsFragment behind the FavouriteRemoveCallback that started
 * the login, once the user load reports back.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class RetryFavouriteRemoveCallback implements UserCallback {
    final FavouriteRemoveCallback owner;

    RetryFavouriteRemoveCallback(FavouriteRemoveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onUserLoaded(int responseStatus, UserDto userObj) {
        // Neither the status nor the user is checked, so the retry runs on any outcome.
        this.owner.owner.removeVehicle();
    }
}
