/*
 * Foreground service that listens to the linear-acceleration sensor and appends each formatted
 * event, with a timestamp, to a CSV file. A start command reads the TrackingSettings and the
 * formatter from the intent, then registers a broadcast receiver for the settings' label and the
 * sensor listener. It starts an upload thread when the settings are enabled and then shows the
 * notification. onDestroy undoes these steps, and the service cannot be bound because onBind
 * returns null.
 */
package com.quavatra.android.brivel.account.tracking.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.File;

import com.quavatra.android.brivel.account.tracking.data.RecordFormatter;
import com.quavatra.android.brivel.account.tracking.file.FileUtils;

public class AccelerometerService<T> extends Service implements SensorEventListener {
	static final String TAG = AccelerometerService.class.getName();
	private static final CharSequence NOTIFICATION_TITLE = "Accelerometer logging";
	private static final CharSequence NOTIFICATION_TEXT = "Accelerometer LOGGING Service";
	private TrackingSettings params;
	private RecordFormatter<T> logger;
	/**
	 * Default path, kept only while no start intent has supplied destination plus url.
	 */
	private String csvPath = Environment.getExternalStorageDirectory() + File.separator + "quavatra/logs" + File.separator
			+ "accelerometer";
	private UploadThread uploadThread;
	private Sensor accelerometer;
	private SensorManager sensorManager;
	private BroadcastReceiver receiver = new AccelerometerActionReceiver(this);

	public AccelerometerService() {
	}

	@Override
	public void onCreate() {
		Log.d(TAG, "onCreate() ");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand");
		readParams(intent);
		// The receiver listens for the settings' label, the same label that is passed to the
		// upload thread.
		registerReceiver(receiver, new IntentFilter(params.getLabel()));
		// registerSensor runs before the enabled check because it clears the flag when the device
		// has no linear-acceleration sensor, and that keeps the upload thread from starting.
		registerSensor();
		if (params.isEnabled()) {
			startUploadThread();
		}
		showForegroundNotification();
		// The system restarts the service with the last intent again, as settings come only with it.
		return Service.START_REDELIVER_INTENT;
	}

	private void readParams(Intent intent) {
		if (intent != null) {
			params = intent.getParcelableExtra("trackingserviceparams");
			// Makes the destination end with "/", so "/sdcard/logs" plus url "acc.csv" gives
			// "/sdcard/logs/acc.csv".
			if (!params.getDestination().endsWith("/")) {
				params.setDestination(params.getDestination() + "/");
			}
			this.csvPath = params.getDestination() + params.getUrl();
			this.logger = intent.getParcelableExtra("logger");
		}
	}

	public void showForegroundNotification() {

		Intent notificationIntent = new Intent("");
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		NotificationCompat.Builder b = new NotificationCompat.Builder(this);

		b.setContentTitle(NOTIFICATION_TITLE).setSmallIcon(android.R.drawable.arrow_up_float).setContentText(NOTIFICATION_TEXT).setContentIntent(contentIntent);
		// Uses the same notification id, 6, as the GPS service.
		startForeground(6, b.build());
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Events from any other sensor type are dropped.
		if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
			if (this.logger != null) {
				// A formatter that returns null for sensor events, as TrackingPoint does, leads to
				// nothing being written.
				String accelerometerData = this.logger.format(event);
				Log.d(TAG, "log from logger..." + accelerometerData);
				if (accelerometerData != null) {
					appendToCsv(accelerometerData);
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy() ");
		// Removing the listener first stops further appends before the upload thread is cancelled.
		unregisterSensor();
		// Only a start command registers the receiver.
		if (params != null) {
			unregisterReceiver(receiver);
		}
		stopUploadThread();
		stopForeground(true);
	}

	private void registerSensor() {
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// getDefaultSensor returns null on devices that lack this sensor type.
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
		if (accelerometer != null) {
			// SENSOR_DELAY_NORMAL selects the platform's default event rate.
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		} else {
			Log.e(TAG, "deviceSensors: NO SENSOR: LINEAR ACCELERATION");
			params.setEnabled(false);
		}
	}

	private void unregisterSensor() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	private void appendToCsv(String toSave) {
		// The true argument makes FileUtils put the current wall-clock time in front of each line.
		FileUtils.appendLine(new File(csvPath), toSave, true);
	}

	private void startUploadThread() {

		// A repeated start command cancels the previous thread first, so the service keeps only
		// one thread.
		if (uploadThread != null) {
			uploadThread.cancel();
			uploadThread = null;
		}
		uploadThread = new UploadThread(this, csvPath, params.getName(), params.getLabel(), params.getInterval());
		uploadThread.start();
	}

	private void stopUploadThread() {
		if (uploadThread != null) {
			uploadThread.cancel();
			uploadThread = null;
		}
	}
}
