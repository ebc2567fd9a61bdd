package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class UserDtoCallback implements UserCallback {
    final FavouriteAddCallback owner;
    UserDtoCallback(FavouriteAddCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onUserLoaded(int responseStatus, UserDto userDto) {
        this.owner.fragment.addVehicle();
        this.owner.fragment.vehicleStore.saveSelectedFavourite();
    }
}
