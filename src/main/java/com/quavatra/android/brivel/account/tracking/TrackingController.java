/*
 * Starts one of two tracking services when constructed and stops it later through stop(). The
 * TrackingMode picks the service, and any mode other than the accelerometer one takes the GPS
 * path. Both paths build one Intent that carries the TrackingSettings and a fresh TrackingPoint
 * formatter as extras, under the keys the services read. Each path starts the service with that
 * Intent and keeps it in serviceIntent so stop() can reuse it. Only the GPS path also binds the
 * given ServiceConnection, with BIND_AUTO_CREATE.
 */
package com.quavatra.android.brivel.account.tracking;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.quavatra.android.brivel.account.tracking.mode.TrackingMode;
import com.quavatra.android.brivel.account.tracking.data.TrackingPoint;
import com.quavatra.android.brivel.account.tracking.service.AccelerometerService;
import com.quavatra.android.brivel.account.tracking.service.GPSTrackingService;
import com.quavatra.android.brivel.account.tracking.service.TrackingSettings;

public class TrackingController {

	private GPSTrackingService gpsService;
	private Intent serviceIntent;
	private ServiceConnection connection;
	private Context context;
	private AccelerometerService accelerometerService;

	/**
	 * Construction itself starts the service, so there is no separate start call to make.
	 */
	public TrackingController(ServiceConnection connection, Context context, TrackingMode mode, TrackingSettings settings) {
		super();
		this.context = context;
		this.connection = connection;
		//Start the service
		switch (mode) {
		// A null mode throws NullPointerException at the switch, before any case is reached.
		case GPS_TRACKING_SERVICE:
			startGpsService(context, settings);
			break;
		case ACCELEROMETER_TRACKING_SERVICE:
			startAccelerometerService(context, settings);
			break;
		default:
			startGpsService(context, settings);
			break;
		}
	}

	private void startAccelerometerService(Context context, TrackingSettings settings) {
		this.accelerometerService = new AccelerometerService<>();
		serviceIntent = new Intent(context, AccelerometerService.class);
		serviceIntent.putExtra("trackingserviceparams", settings);
		serviceIntent.putExtra("logger", new TrackingPoint());
		context.startService(serviceIntent);
	}

	private void startGpsService(Context context, TrackingSettings settings) {
		gpsService = new GPSTrackingService<>();
		serviceIntent = new Intent(context, GPSTrackingService.class);
		serviceIntent.putExtra("trackingserviceparams", settings);
		serviceIntent.putExtra("logger", new TrackingPoint());
		context.startService(serviceIntent);
		this.context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
	}

	public void stop() {
		// Only the GPS service is bound; either service is stopped with the intent that started it.
		if (gpsService != null) {
			this.gpsService.stopSelf();
			context.unbindService(connection);
		}
		context.stopService(serviceIntent);
	}
}
