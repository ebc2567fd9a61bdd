/*
 * Holds one car row of a single-choice list and moves the adapter's one selection on each tap.
 * Tapping the selected row clears it. Tapping another row while nothing is selected selects it and
 * records selectedPosition. If a row is already selected, the tap first deselects the row at
 * selectedPosition and then selects the new one. Every change marks the affected rows changed and
 * reports through the callback.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;

public class CarsCampaignAdapter$ViewHolder extends RecyclerView.ViewHolder {

    final CarsCampaignAdapter adapter;

    @Bind(R.id.car_name)
    TextView carName;

    @Bind(R.id.car_image)
    ImageView carImage;

    public CarsCampaignAdapter$ViewHolder(CarsCampaignAdapter adapter, View itemView) {

        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.container)
    public void addToCampaign(View v) {

        EVehicle vehicleAdded;

        int position = getAdapterPosition();

        // The row is already chosen, so it is cleared. selectedPosition keeps its old value after
        // this.
        if (adapter.selected[position] == true) {

            // just remove one item from selection

            adapter.selected[position] = false;
            adapter.notifyItemChanged(position);
            adapter.callback.onVehicleUpdated(adapter.vehicles.get(position));
            adapter.callback.onStatusChanged(false);
            adapter.selectedCount--;

        } else {
            // A count below 1 means no row is chosen yet.
            if (adapter.selectedCount < 1) {

                adapter.selected[position] = true;
                adapter.notifyItemChanged(position);
                vehicleAdded = adapter.vehicles.get(position);
                adapter.callback.onVehicleAdded(vehicleAdded);
                adapter.callback.onStatusChanged(true);
                adapter.selectedCount++;
                adapter.selectedPosition = position;

            } else {
                // Relies on selectedPosition pointing at the chosen row. The callback sees
                // onStatusChanged(false) and then onStatusChanged(true), followed by onDismissed.
                adapter.selected[adapter.selectedPosition] = false;
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.callback.onVehicleUpdated(adapter.vehicles.get(adapter.selectedPosition));
                adapter.callback.onStatusChanged(false);
                adapter.selectedCount--;
                adapter.selected[position] = true;
                adapter.notifyItemChanged(position);
                vehicleAdded = adapter.vehicles.get(position);
                adapter.callback.onVehicleAdded(vehicleAdded);
                adapter.callback.onStatusChanged(true);
                adapter.selectedCount++;
                adapter.callback.onDismissed();
                // Recorded so the next switch knows which row to clear.
                adapter.selectedPosition = position;
            }
        }
    }
}
