/*
 * Shows a vertical list of trips in a RecyclerView through CapabilityTripsAdapter. onStart injects
 * userManager and derives hasPowerData from the last car note. showTrips builds the adapter with
 * that flag on its first call, so onStart must run before the first showTrips for the flag to take
 * effect. Until then the list is bound with a null adapter.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.adapters.CapabilityTripsAdapter;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.data.Capability;

import java.util.List;

public class SelectedEVehicleFragment extends BaseFragment {
    private final String TAG = getClass().getSimpleName();
    private CapabilityTripsAdapter tripsAdapter;
    @Bind(R.id.trips_recycler_view)
    RecyclerView tripsRecyclerView;

    @Inject
    UserAccountManager userManager;
    /**
     * True only when the last car note has engine power and fuel consumption both above zero, e.g.
     * 75 and 6.5; set to false when there is no account manager or no car note.
     */
    private boolean hasPowerData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_e_vehicle, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tripsRecyclerView.setLayoutManager(layoutManager);
        // On a fresh fragment tripsAdapter is still null here; if the view is recreated after
        // showTrips has run, the existing adapter is reattached.
        tripsRecyclerView.setAdapter(tripsAdapter);
        tripsRecyclerView.setHasFixedSize(true);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);

        if (userManager != null) {
            if (userManager.getLastCarNote() != null) {
                if (userManager.getLastCarNote().getEnginePower() > 0 && userManager.getLastCarNote().getFuelConsumption() > 0) {
                    hasPowerData = true;
                }
            } else {
                hasPowerData = false;
            }
        } else {
            hasPowerData = false;
        }
    }

    /**
     * Must be called after onCreateView() has bound tripsRecyclerView. hasPowerData is read only when the
     * adapter is first created; later calls reuse the adapter and just swap the trips.
     */
    public void showTrips(List<Capability> trips, long selectedId) {
        if (tripsAdapter == null) {
            tripsAdapter = new CapabilityTripsAdapter(getContext(), trips, hasPowerData);
        } else {
            tripsAdapter.setTrips(trips);
        }
        // Runs on both paths, so a new selection applies even when the adapter and its trip list
        // are reused.
        tripsAdapter.setSelectedId(selectedId);
        tripsRecyclerView.setVisibility(View.VISIBLE);
        tripsRecyclerView.setAdapter(tripsAdapter);
        tripsAdapter.notifyDataSetChanged();
    }
}
