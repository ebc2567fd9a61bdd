/*
 * Shows the vehicle categories as a vertical list and opens the vehicle screen for the one picked.
 * onResume enqueues the full vehicle list request; onResponse groups the result into categories on
 * the VehicleSync store, saves the full list in preferences and builds the adapter. A 401 leads to
 * loginWithSession, whose result returns through onUserLoaded and reloads on 200. The adapter
 * receives this fragment as its MessageCallback, and onMessage stores the chosen category and
 * navigates.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.adapters.CarsCategoryAdapter;
import com.quavatra.android.trackmyself.callbacks.MessageCallback;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;

import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CarsCategoryFragment extends BaseFragment implements MessageCallback, UserCallback, Callback<EVehicle[]> {


    @Bind(R.id.all_vehicles_recycler_view)
    RecyclerView allEVehiclesRecyclerView;
    @Bind(R.id.wait)
    RelativeLayout wait;
    LoginCallback apiClient;
    FragmentNavigator navigator;
    AppPreferences prefs;
    /**
     * Holds the categories built from the latest vehicle list; the adapter reads them back through
     * getCategories.
     */
    VehicleSync categoryStore;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // Injects dependencies and sets up the navigation.
    @Override
    public void onStart() {
        Log.d(CarsCategoryFragment.class.getName(), "CarsCategoryFragment: onStart");
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);
        navigator.setUpNavigation(true);
    }

    // Reloads the vehicle categories.
    @Override
    public void onResume() {
        super.onResume();
        loadCategories();
    }


    /**
     * Result of loginWithSession: 200 reloads the categories, 401 requests a new session again,
     * and 402 or any other code only hides the overlay.
     */
    @Override
    public void onUserLoaded(int code, UserDto userDto) {
        if (code == 200) {
            loadCategories();
        } else if (code == 401) {
            Logger.logMessage(this, "Session expired - try to get a new session");
            apiClient.loginWithSession(this);
        } else if (code == 402) {
            wait.setVisibility(View.GONE);
            Logger.logMessage(this, "response.message(): Bad Credentials");
        } else {
            wait.setVisibility(View.GONE);
        }
    }

    public void loadCategories() {
        // The result comes back to onResponse or onFailure on this fragment.
        apiClient.getApi().listVehicles().enqueue(this);
    }

    @Override
    public void onResponse(Response<EVehicle[]> response, Retrofit retrofit) {
        // Hidden for every status code, before the body is read.
        wait.setVisibility(View.GONE);
        try {
            if (response.code() == 200) {
                allEVehiclesRecyclerView.setVisibility(View.VISIBLE);
                List<EVehicle> allVehicles = Arrays.asList(response.body());
                // The adapter gets the categories of this response only because buildCategories
                // runs before getCategories below.
                categoryStore.buildCategories(allVehicles);
                prefs.setAllCars(allVehicles);
                CarsCategoryAdapter adapter = new CarsCategoryAdapter(categoryStore.getCategories(), this);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                // One row after another, unlike the two-column grids of the vehicle screens.
                allEVehiclesRecyclerView.setLayoutManager(llm);
                allEVehiclesRecyclerView.setAdapter(adapter);
                allEVehiclesRecyclerView.setHasFixedSize(true);
                Logger.logMessage(this, String.valueOf(response));
            } else if (response.code() == 401) {
                // Other codes leave only the overlay hidden; a null body or any other exception in
                // the 200 branch is logged by the catch.
                apiClient.loginWithSession(this);
            }
        } catch (Exception e) {
            Logger.logException(this, e);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed request just hides the overlay; the list stays as it was.
        wait.setVisibility(View.GONE);
    }


    @Override
    public void onMessage(String message) {
        // The favourite-save flag is cleared before navigating, so CarsFragment.onStart() does not
        // re-show the save menu on arrival.
        prefs.setCategory(message);
        prefs.setShowFavSave(false);
        navigator.navigateByName("E-Fahrzeuge", message);
    }

}
