/*
 * Shows the vehicles of one category as a two-column grid and handles favourite changes on it.
 * setCategory picks the category; onResume then builds a CarsAdapter from the VehicleSync store,
 * passing the category's vehicles, the favourite count, a copy of all vehicles and the store
 * itself, and marks the current favourites. Favourite callbacks from the adapter either only queue
 * an add or remove on the store, or queue and send it at once. onStatusChanged mirrors the save
 * menu into a preference that onStart reads back.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.adapters.CarsAdapter;
import com.quavatra.android.trackmyself.callbacks.VehicleActionCallback;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CarsFragment extends BaseFragment implements VehicleActionCallback {


    LoginCallback apiClient;
    /**
     * Shared with the adapter, which receives this same instance in onResume.
     */
    VehicleSync categoryStore;
    @Bind(R.id.all_vehicles_recycler_view)
    RecyclerView allEVehiclesRecyclerView;
    @Bind(R.id.wait)
    RelativeLayout wait;
    FragmentNavigator navigator;
    AppPreferences prefs;
    /**
     * Set through setCategory. onResume() passes it to getVehiclesInCategory when building the adapter.
     */
    private String category;
    /**
     * A fresh copy per onResume, so the adapter gets its own list rather than the store's
     * collection.
     */
    private List<EVehicle> vehicles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    // Injects dependencies and restores the save menu if it was shown before.
    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);

        if (prefs.isShowFavSave()) {
            onStatusChanged(true);
        }

    }

    // Shows the vehicles of the selected category.
    @Override
    public void onResume() {
        super.onResume();
        try {
            // If the store has no vehicles yet, the adapter gets an empty list instead of null.
            if (categoryStore.getAllVehicles() != null) {
                vehicles = new ArrayList<>(categoryStore.getAllVehicles());
            } else {
                vehicles = new ArrayList<>();
            }
            CarsAdapter adapter = new CarsAdapter(getActivity(), categoryStore.getVehiclesInCategory(category),
                    this, categoryStore.countFavourites(), vehicles, categoryStore, prefs);
            // Marking follows construction so the adapter starts with the store's current
            // favourites.
            adapter.markFavourites(categoryStore.getFavourites());
            allEVehiclesRecyclerView.setHasFixedSize(true);
            allEVehiclesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            allEVehiclesRecyclerView.setHasFixedSize(true);
            allEVehiclesRecyclerView.setAdapter(adapter);
            wait.setVisibility(View.GONE);
            allEVehiclesRecyclerView.setVisibility(View.VISIBLE);
        } catch (NullPointerException exception) {
            Logger.logException(this, exception);
            wait.setVisibility(View.GONE);
        }
    }


    /**
     * Queued only: no request is sent until something calls the store's send methods.
     */
    @Override
    public void onVehicleAdded(EVehicle vehicle) {
        categoryStore.togglePendingAdd(vehicle);
        Toast.makeText(getActivity(), R.string.favourite_added, Toast.LENGTH_SHORT).show();
    }

    /**
     * Queued as a pending removal; like onVehicleAdded, nothing is sent here.
     */
    @Override
    public void onVehicleUpdated(EVehicle vehicle) {
        categoryStore.addPendingRemove(vehicle);
        Toast.makeText(getActivity(), R.string.favourite_removed, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onVehicleChosen(EVehicle vehicle) {
        // Queued and sent at once, unlike onVehicleAdded.
        categoryStore.togglePendingAdd(vehicle);
        categoryStore.sendAddRequests();
        Toast.makeText(getActivity(), R.string.favourite_added, Toast.LENGTH_SHORT).show();
    }

    /**
     * Counterpart of onVehicleChosen: queues the removal and sends it straight away.
     */
    @Override
    public void onVehicleRemoved(EVehicle vehicle) {
        categoryStore.addPendingRemove(vehicle);
        categoryStore.sendRemoveRequests();
        Toast.makeText(getActivity(), R.string.favourite_removed, Toast.LENGTH_SHORT).show();
    }


    /**
     * Only shows the too-many-cars message as a long toast; no state changes.
     */
    @Override
    public void onDismissed() {
        Toast.makeText(getActivity(), R.string.too_many_cars, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onReferenceSet(long id, String reference) {
        // Clearing the save flag before leaving keeps onStart() from re-showing the save menu when this
        // screen returns.
        categoryStore.setSelected(id, reference);
        prefs.setShowFavSave(false);
        navigator.navigateTo(FragmentEnum.CAR_DETAILS_FRAGMENT);
    }

    @Override
    public void onStatusChanged(boolean status) {

        // Persisted so onStart() can restore the save menu after the fragment restarts.
        prefs.setShowFavSave(status);

        if (status) {
            navigator.setMenuItemsVisible(MenuEnum.CARS_SELECTION_SAVE);
        } else {
            navigator.setMenuItemsVisible(MenuEnum.DISABLE_ALL);
        }

    }

    /**
     * Takes effect at the next onResume, which is where the adapter is built.
     */
    public void setCategory(String category) {
        this.category = category;

    }


    /**
     * The overlay and the grid are always shown opposite each other: true shows the overlay and
     * hides the grid, false the reverse.
     */
    public void showLoading(boolean loading) {

        if (loading) {
            wait.setVisibility(View.VISIBLE);
            allEVehiclesRecyclerView.setVisibility(View.GONE);
        } else {
            wait.setVisibility(View.GONE);
            allEVehiclesRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
