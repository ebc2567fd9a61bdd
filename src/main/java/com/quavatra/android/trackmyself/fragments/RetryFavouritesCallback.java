package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class RetryFavouritesCallback implements UserCallback {
    final FavouritesCallback owner;

    RetryFavouritesCallback(FavouritesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onUserLoaded(int responseStatus, UserDto userObj) {
        this.owner.owner.removeVehicle();
    }
}
