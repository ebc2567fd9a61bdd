/*
 * Listener told when an EVehicle is selected or when the selection is cleared.
 */
package com.quavatra.android.trackmyself.callbacks;

import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;

public interface VehicleSelectionCallback {
    void onSelectionCleared();

    void onVehicleSelected(EVehicle vehicle);
}
