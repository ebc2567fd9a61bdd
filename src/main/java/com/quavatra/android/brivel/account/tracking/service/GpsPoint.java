/*
 * Holds one latitude/longitude pair as public doubles beside the tracking service given at
 * construction.
 */
package com.quavatra.android.brivel.account.tracking.service;

import java.io.Serializable;

class GpsPoint implements Serializable{
    final GPSTrackingService trackingService;
    public double latitude;
    public double longitude;

    /**
     * A null lat or lon throws when unboxed.
     */
    public GpsPoint(GPSTrackingService trackingService, Double lat, Double lon){
        this.trackingService = trackingService;
        latitude = lat;
        longitude = lon;
    }
}
