/*
 * Shows a selected vehicle and lets the user mark it as a favourite or request a brochure or
 * offers. onResume copies the store's vehicle list, then requests the compared vehicles for the
 * store's selected id. CarDetailsCallback handles that reply, and the enquiry actions wait until
 * vehicle is set. Favourite changes go through VehicleSync's selected id and state and are sent as
 * asynchronous requests whose callbacks receive this fragment. The three-favourite limit is
 * checked both when the button is tapped and again before the add request.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CarDetailsFragment extends BaseFragment {

    @Bind(R.id.wait) RelativeLayout wait;
    @Bind(R.id.car_name) TextView carName;
    @Bind(R.id.car_image) ImageView carImage;
    @Bind(R.id.add_to_favourites) Button addToFavourites;
    @Bind(R.id.e_factor) TextView eFactor;
    @Bind(R.id.type) TextView type;
    @Bind(R.id.max_distance) TextView maxDistance;
    @Bind(R.id.co2) TextView co2;
    @Bind(R.id.consumption) TextView consumption;
    @Bind(R.id.plug_type) TextView plugType;
    @Bind(R.id.car_details_consumption_tv) TextView consumptionTv;
    @Bind(R.id.car_details_plugtype_rl) RelativeLayout plugTypeRl;

    @Bind(R.id.e_factor_progress) ProgressBar progressBar;
    @Bind(R.id.logo) ImageView carLogo;
    @Bind(R.id.main_container) ScrollView mainContainer;

    @Inject VehicleSync vehicleStore;
    @Inject FragmentNavigator navigator;
    @Inject AppPreferences preferences;
    @Inject LoginCallback api;

    /**
     * Always a fresh list after onResume, empty when the store has no vehicles, so changes to it
     * do not affect the store's collection.
     */
    List<EVehicle> vehicles;
    /**
     * Stays null until the compared-vehicle reply arrives. The brochure and offer handlers return
     * early while it is null.
     */
    EVehicle vehicle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart(){
        super.onStart();
        // Injection happens here, so vehicleStore, navigator, preferences and api are null before
        // onStart. onResume depends on this order.
        AppHolder.GET.getMainComponent().inject(this);
    }

    @Override
    public void onResume(){
        super.onResume();

        // The local vehicle list is copied before the network request for the selected vehicle is
        // enqueued.
        loadVehicles();
        loadVehicle();

    }

    public void loadVehicle(){
        // Uses the store's selected id. Until the answer assigns vehicle, the enquiry buttons do
        // nothing.
        api.getApi().listComparedVehicles(vehicleStore.getSelectedId()).enqueue(new CarDetailsCallback(this));
    }


    @OnClick (R.id.add_to_favourites)
    public void addToFavourites(View view){
        if (vehicleStore.isFavourite()) {
            removeVehicle();
        } else if(vehicleStore.countFavourites()>2) {
            Toast.makeText(getActivity(), R.string.too_many_cars, Toast.LENGTH_SHORT).show();
        }else{
            addVehicle();
        }
    }

    @OnClick (R.id.order_brochure)
    public void orderBrochure(View view){
        if (vehicle == null) {
            return;
        }
        // The vehicle's email and the vehicle itself are stored on the shared store before
        // navigating, and the next screen is chosen by a fixed name plus a brochure label.
        vehicleStore.setFilterName(vehicle.getEmail());
        vehicleStore.setPendingVehicle(vehicle);
        navigator.navigateByName("Informationen anfordern", getContext().getString(R.string.car_details_mf_broschure));
    }

    @OnClick (R.id.order_offers)
    public void orderOffers(View view){
        if (vehicle == null) {
            return;
        }
        // Same steps as orderBrochure. Only the label string passed to the navigator differs.
        vehicleStore.setFilterName(vehicle.getEmail());
        vehicleStore.setPendingVehicle(vehicle);
        navigator.navigateByName("Informationen anfordern", getContext().getString(R.string.car_details_mf_offer));
    }

    /**
     * Lowercases the name with the default locale and looks it up as a drawable in the app's
     * package, so "Logo" resolves as "logo". getIdentifier returns 0 when no such drawable exists.
     */
    int getDrawableId(String name) {
        return getContext().getResources().getIdentifier(name.toLowerCase(Locale.getDefault()), "drawable", getContext().getPackageName());
    }
    
    /**
     * getAllVehicles is called twice, once for the null check and once for the copy.
     */
    private void loadVehicles(){
    if(vehicleStore.getAllVehicles()!=null)
    	vehicles = new ArrayList<EVehicle>(vehicleStore.getAllVehicles());
    else 
    	vehicles = new ArrayList<EVehicle>();
    }

    /**
     * The overlay is shown first. The request is sent only while the store holds fewer than 3
     * favourites, which repeats the limit from addToFavourites.
     */
    final void addVehicle(){
        wait.setVisibility(View.VISIBLE);
        if (vehicleStore.getFavourites().size() < 3) {
            api.getApi().addFavouriteVehicle(vehicleStore.getSelectedId()).enqueue(new FavouriteAddCallback(this));
        }
    }

    /**
     * Removes the selected id from favourites. FavouriteRemoveCallback receives this fragment to
     * handle the reply.
     */
    final void removeVehicle(){
        wait.setVisibility(View.VISIBLE);
        api.getApi().removeFavouriteVehicle(vehicleStore.getSelectedId()).enqueue(new FavouriteRemoveCallback(this));
    }
}
