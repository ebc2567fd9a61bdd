/*
 * Handles the reply to one add-favourite request sent by VehicleSync.sendAddRequests. It keeps the
 * owner, whose shared favourites list and activity it updates, and the vehicle the request was
 * for. On 200 the vehicle is saved locally as a LocalFavourite. On 401 a session login runs, and
 * RetryAddCallback then resends whatever the owner has pending at that time. Other codes change
 * nothing, and transport failures are only logged.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.LocalFavourite;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class AddFavouriteCallback implements Callback {


    final VehicleSync owner;
    final EVehicle vehicle;

    AddFavouriteCallback(VehicleSync vehicleSync, EVehicle eVehicle) {
        this.vehicle = eVehicle;
        this.owner = vehicleSync;
    }

    @Override
    public void onResponse(Response response, Retrofit retrofit) {
        int code = response.code();
        if (code == 200) {
            LocalFavourite newFav = new LocalFavourite();
            newFav.setVehicleId(vehicle.getId());
            // The stored model joins brand and model with one space, so brand "A" and model "B"
            // give "A B".
            newFav.setModel(vehicle.getBrand() + " " + vehicle.getModel());
            newFav.setCo2(vehicle.getCo2Emission());
            newFav.setCost(vehicle.getCostSavings());
            newFav.save();
            // Reloaded from storage so the owner's list includes the row just saved.
            this.owner.favourites = LocalFavourite.listAll(LocalFavourite.class);
            this.owner.activity.updateCarsFragment(false);
        } else if (code == 401) {
            this.owner.api.loginWithSession(new RetryAddCallback(this));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logThrowable(this, t);
    }
}
