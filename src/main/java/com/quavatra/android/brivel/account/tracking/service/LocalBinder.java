/*
 * Binder that holds one tracking service; a client handed this binder calls getService to reach
 * that service object directly.
 */
package com.quavatra.android.brivel.account.tracking.service;

import android.os.Binder;

/**
 * Class for local service binding.
 *
 */
public class LocalBinder extends Binder {
    final GPSTrackingService service;

    public LocalBinder(GPSTrackingService service) {
        this.service = service;
    }

    public GPSTrackingService getService() {
        return service;
    }
}
