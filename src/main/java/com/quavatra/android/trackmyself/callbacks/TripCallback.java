/*
 * Single-method listener that is notified with the Trip that was selected.
 */
package com.quavatra.android.trackmyself.callbacks;

import com.quavatra.android.trackmyself.tmsCore.data.Trip;

public interface TripCallback {
    void onTripSelected(Trip t);
}
