/*
 * Foreground location service that writes each fix with accuracy under 100 m as a CSV line, keeps
 * it in memory and reports it to a callback. A start command with a non-null intent reads the
 * settings and appends the CSV header. It then registers a receiver, requests location updates,
 * resets the point list, may start an upload thread and shows the notification; a null intent does
 * nothing. Bound clients receive the LocalBinder made for this service, and a TrackingCallback set
 * through setListener receives each accepted fix and the stop event. onDestroy removes updates,
 * the thread, the receiver and the notification, and tells the callback first.
 */
package com.quavatra.android.brivel.account.tracking.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import com.quavatra.android.brivel.account.tracking.data.RecordFormatter;
import com.quavatra.android.brivel.account.tracking.file.FileUtils;

public class GPSTrackingService<T> extends Service implements GpsStatus.Listener, LocationListener, Parcelable {
	final String TAG = GPSTrackingService.class.getSimpleName();
	private static final CharSequence NOTIFICATION_TITLE = "GPS Tracking";
	private static final CharSequence NOTIFICATION_TEXT = "GPS TRACKING Service";
	private TrackingSettings params;
	private String csvPath;
	private LocationManager locationManager;
	private String receiverAction = "";
	private UploadThread uploadThread;
	private TrackingCallback listener;
	// Binder given to clients
	private IBinder binder = new LocalBinder(this);

	private BroadcastReceiver receiver = new ActionReceiver(this);
	private RecordFormatter<T> logger;
	/**
	 * Raw list of GpsPoint objects; it stays null until the first start command and is replaced by
	 * a new list on every later one.
	 */
	private ArrayList points;

	public GPSTrackingService() {
	}

	@Override
	public void onCreate() {
		Log.d(TAG, " creating! ");

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (readParams(intent)) {
			registerReceiver(receiver, new IntentFilter(receiverAction));
			startLocationUpdates();
			// Each start command discards the points gathered so far.
			points = new ArrayList();
			// The upload thread starts only when the settings are enabled and also have a summary.
			if (params.isEnabled() && params.getSummary() != null) {
				startUploadThread();
			}
			showForegroundNotification();
		}
		// START_NOT_STICKY means that after the process is killed, the system does not restart the
		// service until a new start command arrives.
		return Service.START_NOT_STICKY;
	}

	private boolean readParams(Intent intent) {
		if (intent != null) {
			params = intent.getParcelableExtra("trackingserviceparams");
			// Same slash normalisation as in the accelerometer service.
			if (!params.getDestination().endsWith("/")) {
				params.setDestination(params.getDestination() + "/");
			}
			this.csvPath = params.getDestination() + params.getUrl();
			// Appended on every start command, so the same file gets a header line each time; its
			// ten columns match the order of TrackingPoint's record.
			appendToCsv("timestamp,latitude,longitude,altitude,speed,bearing,accuracy,sat,provider,hdop");
			this.logger = intent.getParcelableExtra("logger");
			return true;
		}
		return false;
	}

	public void showForegroundNotification() {
		Intent notificationIntent = new Intent();
		// The settings' server URL value is used as the class name of the activity that the
		// notification opens.
		notificationIntent.setClassName(this, params.getServerUrl());
		// SINGLE_TOP together with CLEAR_TOP reuses a running instance of that activity instead of
		// stacking a new one on top.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder b = new NotificationCompat.Builder(this);
		b.setContentTitle(NOTIFICATION_TITLE).setSmallIcon(params.getIcon()).setContentText(NOTIFICATION_TEXT).setContentIntent(contentIntent);
		b.setDefaults(7);
		startForeground(6, b.build());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override
	public void onDestroy() {
		stopLocationUpdates();
		stopUploadThread();
		if (listener != null) {
			listener.onTrackingStopped();
		}
		// Only a start command registers the receiver; a client that only bound gave none.
		if (params != null) {
			unregisterReceiver(receiver);
		}
		stopForeground(true);
		Log.d(TAG, "destroyed! ");
	}

	@Override
	public void onLocationChanged(Location location) {
		// Accuracy is in metres: a fix reporting 35.0 passes, one reporting 120.0 is dropped with
		// no write or callback, and a fix without an accuracy reports 0.0 and passes.
		if (location.getAccuracy() < 100) {
			String gpsData = null;
			Log.d("GPSTRACKING", "track");
			if (this.logger != null) {
				gpsData = this.logger.format(location);
			}
			// Writing needs both the logging flag and a formatter result; the point list and the
			// callback get the fix even when logging is off.
			if (params.isLogging() && gpsData != null) {
				Log.d("GPS", "saving");
				appendToCsv(gpsData);
			}
			if (points != null) {
				points.add(new GpsPoint(this, location.getLatitude(), location.getLongitude()));
			}
			if (this.listener != null) {
				this.listener.onLocationUpdate(location);
			}
		}
	}

	public void appendToCsv(String toSave) {
		// No timestamp is added, because each record already starts with its own time.
		File file = new File(csvPath);
		Log.d("GPS name csv: ", csvPath);
		FileUtils.appendLine(file, toSave, false);
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		//not used
	}

	@Override
	public void onGpsStatusChanged(int event) {
		//not used
	}

	protected void startLocationUpdates() throws NullPointerException {
		//clean up before activating
		stopLocationUpdates();
		Log.d(TAG, "startGPS()");
		// stopLocationUpdates leaves locationManager null, so every call requests updates anew.
		if (locationManager == null) {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			try {
				// c drives the actual request: fine accuracy, speed required, cost allowed and
				// high power.
				Criteria c = new Criteria();
				c.setAccuracy(Criteria.ACCURACY_FINE);
				c.setAltitudeRequired(false);
				c.setBearingRequired(false);
				c.setSpeedRequired(true);
				c.setCostAllowed(true);
				Criteria c2 = new Criteria();
				c2.setAccuracy(Criteria.ACCURACY_COARSE);
				c.setPowerRequirement(Criteria.POWER_HIGH);
				c2.setPowerRequirement(Criteria.POWER_LOW);
				this.locationManager.getBestProvider(c2, true);
				// At most one update per 1500 ms and per 7 m. With no provider enabled, the best one is
				// requested anyway, and its fixes come once it is turned on.
				String provider = this.locationManager.getBestProvider(c, true);
				this.locationManager.requestLocationUpdates(provider != null ? provider : this.locationManager.getBestProvider(c, false), 1500, 7, this);
				this.locationManager.addGpsStatusListener(this);
			} catch (SecurityException e) {
				// Without location permission the service keeps running but receives no updates.
				Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
			} catch (UnsupportedOperationException e) {
				// GpsStatus listeners are refused from Android 11 on; the updates above are already requested.
				Log.e(TAG, String.valueOf(e));
			}
		}
	}

	@Override
	public boolean stopService(Intent name) {
		return super.stopService(name);
	}

	protected void stopLocationUpdates() throws NullPointerException {
		if (locationManager != null) {
			try {
				this.locationManager.removeUpdates(this);
				this.locationManager.removeGpsStatusListener(this);
			} catch (SecurityException e) {
				Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
			} catch (UnsupportedOperationException e) {
				// Refused from Android 11 on, where none could be added.
				Log.e(TAG, String.valueOf(e));
			}
			// Cleared even when removal threw, so the next startLocationUpdates fetches the
			// manager again and makes a new request.
			locationManager = null;
		}
	}

	private void startUploadThread() {

		if (uploadThread != null) {
			uploadThread.cancel();
			uploadThread = null;
		}
		// The upload thread gets the fixed label "notificationAcc" here rather than the settings'
		// label.
		uploadThread = new UploadThread(this, csvPath, params.getName(), "notificationAcc", params.getInterval());
		uploadThread.start();
	}

	private void stopUploadThread() {
		if (uploadThread != null) {
			uploadThread.cancel();
			uploadThread = null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes nothing, so a parcelled service carries none of its state.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	/**
	 * The callback is kept until it is replaced; setting null stops the callbacks because every
	 * use checks for null.
	 */
	public void setListener(TrackingCallback listener) {
		this.listener = listener;
	}
}
