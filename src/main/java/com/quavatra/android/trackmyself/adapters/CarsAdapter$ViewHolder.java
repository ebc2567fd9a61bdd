/*
 * Holds one car row and turns taps into changes of its adapter's shared favourite state. A long
 * click toggles the row. Deselecting drops the vehicle from adapter.selectedVehicles by id, and
 * selecting appends it. Either way the new list goes to vehicleSync and appPreferences before the
 * callback hears of it. A short click hands the car's id and a brand plus model label to
 * onReferenceSet.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * Carelement viewholder
 */
public class CarsAdapter$ViewHolder extends RecyclerView.ViewHolder {

    final CarsAdapter adapter;

    @Bind(R.id.car_name)
    TextView title;

    @Bind(R.id.car_image)
    ImageView carImage;


    public CarsAdapter$ViewHolder(CarsAdapter adapter, View itemView) {

        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }


    @SuppressWarnings("unused")
    @OnLongClick(R.id.container)
    public boolean select(final View v) {
        int i = getAdapterPosition();
        EVehicle vehicle;

        // The row's flag in the adapter's selected array decides the branch. selectedCount and
        // favouriteCount are both moved by one in either direction.
        if (adapter.selected[i] == true) {

            vehicle = adapter.vehicles.get(i);
            adapter.selected[i] = false;
            adapter.notifyItemChanged(i);
            adapter.selectedCount--;
            adapter.favouriteCount--;
            List<EVehicle> temp = new ArrayList<>();
            // Only the selected vehicle with this vehicle's id is removed; another vehicle of the
            // same model stays.
            for (EVehicle selectedVehicle : adapter.selectedVehicles) {
                if (selectedVehicle.getId() != adapter.vehicles.get(i).getId()) {
                    temp.add(selectedVehicle);
                }
            }
            // The shared list is cleared and refilled in place rather than replaced. Every holder
            // and caller holding adapter.selectedVehicles therefore sees the removal.
            adapter.selectedVehicles.clear();
            adapter.selectedVehicles.addAll(temp);
            adapter.vehicleSync.setAllVehicles(adapter.selectedVehicles);
            adapter.appPreferences.setFavouriteCars(adapter.selectedVehicles);
            temp.clear();
            // Both callbacks get the same vehicle at i, first as updated and then as removed.
            adapter.callback.onVehicleUpdated(adapter.vehicles.get(i));
            adapter.callback.onVehicleRemoved(vehicle);

            // Status is reported off only when the last favourite is gone, e.g. favouriteCount
            // going from 1 to 0.
            if (adapter.favouriteCount == 0) {
                adapter.callback.onStatusChanged(false);
            }
        } else {

            // Caps the selection at three. From a count of 2 one more vehicle is added; at 3 the
            // vehicle is not added and only onDismissed is called.
            if (adapter.selectedCount < 3) {

                adapter.selected[i] = true;
                adapter.notifyItemChanged(i);
                vehicle = adapter.vehicles.get(i);
                adapter.selectedCount++;
                adapter.favouriteCount++;

                adapter.selectedVehicles.add(adapter.vehicles.get(i));
                adapter.vehicleSync.setAllVehicles(adapter.selectedVehicles);
                adapter.appPreferences.setFavouriteCars(adapter.selectedVehicles);
                adapter.callback.onVehicleChosen(vehicle);


                if (adapter.favouriteCount > 0) {
                    adapter.callback.onStatusChanged(true);
                }

            } else {
                adapter.callback.onDismissed();
            }
        }
        // Returning true consumes the long press, so Android does not also deliver a click to
        // showDetails for it.
        return true;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.container)
    public void showDetails(View v) {

        int position = getAdapterPosition();
        EVehicle car = adapter.vehicles.get(position);
        // The label joins brand and model with one space.
        adapter.callback.onReferenceSet(car.getId(), car.getBrand() + " " + car.getModel());


    }


}
