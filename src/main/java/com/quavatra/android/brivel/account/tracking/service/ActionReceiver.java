package com.quavatra.android.brivel.account.tracking.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver the GPS service registers while it runs and unregisters in onDestroy. The service
 * gives it no work, so a received broadcast changes nothing.
 */
public class ActionReceiver extends BroadcastReceiver {
    final GPSTrackingService service;

    public ActionReceiver(GPSTrackingService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
