package com.quavatra.android.brivel.account.tracking.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver the accelerometer service registers for its label while it runs and unregisters in
 * onDestroy. The service gives it no work, so a received broadcast changes nothing.
 */
public class AccelerometerActionReceiver extends BroadcastReceiver {
    final AccelerometerService service;

    public AccelerometerActionReceiver(AccelerometerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
