/*
 * When the user load reports back, repeats addVehicle on the fragment held by the owning
 * FavouriteAddCallback and then saves the selected favourite.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class FavouriteAddReauthCallback implements UserCallback {
    final FavouriteAddCallback owner;
    FavouriteAddReauthCallback(FavouriteAddCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onUserLoaded(int responseStatus, UserDto userDto) {
        // responseStatus and userDto are ignored, so both steps run whatever status arrives.
        this.owner.fragment.addVehicle();
        this.owner.fragment.vehicleStore.saveSelectedFavourite();
    }
}
