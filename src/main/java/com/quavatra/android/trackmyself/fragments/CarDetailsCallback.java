/*
 * Fills the car details screen from the vehicle lookup reply. On 200 the first vehicle of the
 * array becomes fragment.vehicle. Its fields then go into the name, image, logo, e-factor,
 * category, range, CO2, consumption and plug views, the favourites button and the toolbar title,
 * and the wait indicator is hidden. A 401 starts a session login whose CarDetailsReauthCallback
 * calls loadVehicle again. Other codes and network failures just hide the wait indicator.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class CarDetailsCallback implements Callback<EVehicle[]> {
    final CarDetailsFragment fragment;

    CarDetailsCallback(CarDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<EVehicle[]> response, Retrofit retrofit) {
        // The outer catch covers a NullPointerException outside the view filling, for example a
        // null body making Arrays.asList throw. It only logs, so the wait indicator stays visible.
        try {
            if (response.code() == 200) {
                List<EVehicle> vehicles = Arrays.asList(response.body());
                // With an empty array, fragment.vehicle keeps its earlier value. If that value is
                // null, the first getBrand call throws and the inner catch hides the wait
                // indicator.
                if (vehicles != null && !vehicles.isEmpty()) {
                    fragment.vehicle = vehicles.get(0);
                }
                // Any NullPointerException while filling the views stops the remaining steps; the
                // catch hides the wait indicator.
                try {
                    fragment.carName.setText(fragment.vehicle.getBrand() + " " + fragment.vehicle.getModel());

                    // The image loads only for a non-null, non-empty URL. Picasso's fit() scales
                    // it to the carImage view's size.
                    if (fragment.vehicle.getImageUrl() != null && !fragment.vehicle.getImageUrl().equals("")) {
                        Picasso.with(fragment.getActivity()).load(fragment.vehicle.getImageUrl()).fit().into(fragment.carImage);
                    }

                    if (fragment.vehicle.getBrand() != null && !fragment.vehicle.getBrand().isEmpty()) {
                        // A result of 0 or less hides the logo, just as a missing or empty brand
                        // does.
                        int resId = fragment.getDrawableId(fragment.vehicle.getBrand());
                        if (resId > 0) {
                            fragment.carLogo.setImageResource(resId);
                        } else {
                            fragment.carLogo.setVisibility(View.GONE);
                        }
                    } else {
                        fragment.carLogo.setVisibility(View.GONE);
                    }

                    // The e-factor is truncated, not rounded: 87.9 shows as 87 followed by the
                    // percent_string resource. The progress bar below gets the same 87.
                    fragment.eFactor.setText((int) fragment.vehicle.geteFactor() + fragment.getActivity().getResources().getString(R.string.percent_string));
                    fragment.type.setText(fragment.vehicle.getCategory());

                    // Appending a string resource turns the number into text. The CO2 and
                    // consumption lines below work the same way.
                    fragment.maxDistance.setText(fragment.vehicle.getMaxReachKm() + fragment.getActivity().getResources().getString(R.string.empty_string));

                    fragment.co2.setText(fragment.vehicle.getCo2Emission() + fragment.getActivity().getResources().getString(R.string.empty_string));

                    fragment.consumption.setText(fragment.vehicle.getEnergyConsumption() + fragment.getActivity().getResources().getString(R.string.empty_string));

                    // fuel cell vehicles have no plug type
                    if (fragment.vehicle.getCategory().equals("Brennstoffzellen Fahrzeug (FCEV)")) {
                        // This branch runs only for an exact, case-sensitive match of the category
                        // text. It hides the plug row and switches the consumption label. A null
                        // category throws on equals and ends in the inner catch.
                        fragment.plugTypeRl.setVisibility(View.GONE);
                        fragment.consumptionTv.setText(fragment.getText(R.string.car_details_consumption_fuelcell));
                    } else {
                        fragment.plugType.setText(fragment.vehicle.getPlugType());
                    }

                    fragment.progressBar.setProgress((int) fragment.vehicle.geteFactor());

                    // The button wording follows the favourite flag held in vehicleStore, not
                    // anything in this reply.
                    if (fragment.vehicleStore.isFavourite()) {
                        fragment.addToFavourites.setText(fragment.getContext().getString(R.string.car_details_remove_from_favourites));
                    } else {
                        fragment.addToFavourites.setText(fragment.getContext().getString(R.string.car_details_add_to_favourites));
                    }

                    ((MainActivity) fragment.getActivity()).setToolbarTitle(fragment.vehicle.getBrand() + " " + fragment.vehicle.getModel());
                    fragment.wait.setVisibility(View.GONE);
                } catch (NullPointerException e) {
                    Logger.logException(this, e);
                    fragment.wait.setVisibility(View.GONE);
                }
            } else if (response.code() == 401) {
                // The wait indicator stays visible while the login runs.
                fragment.api.loginWithSession(new CarDetailsReauthCallback(this));
            } else {
                fragment.wait.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            Logger.logException(this, e);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Only the throwable's message is logged, not its stack trace.
        Logger.logMessage(this, error.getMessage());
        fragment.wait.setVisibility(View.GONE);
    }
}
