/*
 * Handles the reply to adding the shown vehicle to favourites. On 200 the button switches to the
 * remove wording, and the favourite is saved in vehicleStore. The vehicle is then appended to
 * fragment.vehicles, and that list goes to both vehicleStore and preferences. Other codes and
 * failures hide the wait indicator.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.Logger;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

//Add Favourite Callback

class FavouriteAddCallback implements Callback {
    final CarDetailsFragment fragment;

    FavouriteAddCallback(CarDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response response, Retrofit retrofit) {
        if (response.code() == 200) {
            fragment.addToFavourites.setText(fragment.getContext().getString(R.string.car_details_remove_from_favourites));
            fragment.vehicleStore.saveSelectedFavourite();
            fragment.wait.setVisibility(View.GONE);
            // The vehicle is appended without checking whether it is already in the list. The same
            // list object is then handed to the store and to preferences.
            fragment.vehicles.add(fragment.vehicle);
            fragment.vehicleStore.setAllVehicles(fragment.vehicles);
            fragment.preferences.setFavouriteCars(fragment.vehicles);
        } else if (response.code() == 401) {
            // On 401 a login runs and the wait indicator stays visible.
            fragment.api.loginWithSession(new FavouriteAddReauthCallback(this));
        } else {
            fragment.wait.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.logMessage(this, error.getMessage());
        fragment.wait.setVisibility(View.GONE);
    }
}
