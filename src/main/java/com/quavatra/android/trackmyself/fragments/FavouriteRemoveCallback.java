/*
 * Handles the server reply to removing a favourite vehicle on behalf of a CarDetailsFragment. On a
 * 200 reply it updates the vehicle store, the button text, the owner's vehicle list and the saved
 * favourites. On 401 it logs in again through RetryFavouriteRemoveCallback; any other status or a
 * network failure only hides the wait indicator.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

class FavouriteRemoveCallback implements retrofit.Callback{
    final CarDetailsFragment owner;
    FavouriteRemoveCallback(CarDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response response, Retrofit retrofit) {
        if (response.code() == 200) {
            owner.vehicleStore.removeFavourite();

            owner.addToFavourites.setText(owner.getContext().getString(R.string.car_details_add_to_favourites));
            owner.wait.setVisibility(View.GONE);

            // Keeps every vehicle whose id differs from the selected id; for example ids 1, 2, 3
            // with 2 selected leave 1 and 3.
            List<EVehicle> newList = new ArrayList<>();

            for(EVehicle c : owner.vehicles) {
                if(c.geteVehicleId() != owner.vehicleStore.getSelectedId()) {
                    newList.add(c);
                }
            }

            // The owner's list is refilled in place rather than replaced, so code holding that
            // list object sees the change.
            owner.vehicles.clear();
            owner.vehicles.addAll(newList);

            // The store and the saved favourites are both given the same filtered list object.
            owner.vehicleStore.setAllVehicles(owner.vehicles);
            owner.preferences.setFavouriteCars(owner.vehicles);
            newList.clear();

        } else if (response.code() == 401) {
            // The wait indicator stays visible. RetryFavouriteRemoveCallback calls removeVehicle again
            // after the login.
            owner.api.loginWithSession(new RetryFavouriteRemoveCallback(this));
        } else {
            owner.wait.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The failure is only logged; the wait indicator is hidden so the screen is not left
        // blocked.
        Logger.logMessage(this, t.getMessage());
        owner.wait.setVisibility(View.GONE);
    }
}
