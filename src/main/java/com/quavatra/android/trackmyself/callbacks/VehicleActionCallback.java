/*
 * Listener for vehicle actions: dismissal, setting a reference id for a vehicle id, a status
 * change, and adding, removing, choosing or updating an EVehicle.
 */
package com.quavatra.android.trackmyself.callbacks;

import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;

public interface VehicleActionCallback {
    void onDismissed();

    void onReferenceSet(long eVehicleId, String referenceId);

    void onStatusChanged(boolean flag);

    void onVehicleRemoved(EVehicle vehicle);

    void onVehicleChosen(EVehicle vehicle);

    void onVehicleAdded(EVehicle vehicle);

    void onVehicleUpdated(EVehicle vehicle);
}
