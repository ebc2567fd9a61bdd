/*
 * Handles the reply to one remove-favourite request sent by VehicleSync.sendRemoveRequests. On 200
 * it deletes the matching local favourites and refreshes the owner's list and the cars screen. On
 * 401 it logs in with the session, and RetryRemoveCallback resends the owner's pending removals.
 * Other codes change nothing, and failures are only logged.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.LocalFavourite;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class RemoveFavouriteCallback implements Callback {


    final VehicleSync owner;
    final EVehicle vehicle;

    RemoveFavouriteCallback(VehicleSync vehicleSync, EVehicle eVehicle) {
        this.vehicle = eVehicle;
        this.owner = vehicleSync;
    }

    @Override
    public void onResponse(Response response, Retrofit retrofit) {

        int code = response.code();
        if (code == 200) {
            // Rows are deleted from storage, not from the list being iterated, so the loop is not
            // disturbed. The list is reloaded right after.
            for (LocalFavourite fav : this.owner.favourites) {
                if (fav.getVehicleId() == vehicle.getId()) {
                    fav.delete();
                }
            }
            this.owner.favourites = LocalFavourite.listAll(LocalFavourite.class);
            this.owner.activity.updateCarsFragment(false);

        } else if (code == 401) {
            this.owner.api.loginWithSession(new RetryRemoveCallback(this));
        }


    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logThrowable(this, t);
    }
}
