package com.quavatra.android.brivel.account.tracking.service;

import android.location.Location;

/**
 * Listener for location updates and for the end of tracking.
 */
public interface TrackingCallback{

    /**
     * Called on location update.
     * @param location
     */
    void onLocationUpdate(Location location);

    /**
     * Called when tracking stopped.
     */
    void onTrackingStopped();
}
