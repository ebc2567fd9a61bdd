package com.quavatra.android.trackmyself.tmsCore.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import com.quavatra.android.brivel.account.tracking.TrackingController;
import com.quavatra.android.brivel.account.tracking.mode.TrackingMode;
import com.quavatra.android.brivel.account.tracking.service.LocalBinder;
import com.quavatra.android.brivel.account.tracking.service.TrackingCallback;
import com.quavatra.android.brivel.account.tracking.service.TrackingSettings;
import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.fragments.FragmentNavigator;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.trip.TripTracker;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.CachePaths;

/**
 * Records one GPS trip from start to stop. GPSTrackingService, started and bound through
 * TrackingController, writes the CSV and hands every fix back here; TripTracker keeps the trip.
 * STARTED is true while the recording runs; its change to false on stop is what MainActivity
 * listens for.
 */
public class AutoTripsService extends Service implements ServiceConnection, TrackingCallback {

    AppPreferences preferences;
    TripUploader tripUploader;
    MainActivity activity;
    FragmentNavigator fragmentNavigator;

    private TrackingController trackingController;
    private TripTracker tripTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // The activity component exists only while MainActivity has created it, which is where
        // the recording is started from.
        AppHolder.GET.getMainComponent().inject(this);
    }

    /**
     * Starts a new trip and the GPS recording. The CSV is written to <referenceId>.csv in the
     * auto-log folder, the name TripUploader looks for. REFERENCE_ID is stored before STARTED, so
     * a reader of STARTED finds the reference id of this trip.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        tripTracker = new TripTracker();
        preferences.setReferenceId(tripTracker.getReferenceId());

        TrackingSettings settings = new TrackingSettings();
        settings.setDestination(CachePaths.getAutoLogsDir(this));
        settings.setUrl(tripTracker.getReferenceId() + ".csv");
        settings.setLogging(true);
        // GPSTrackingService reads this as the activity its notification opens.
        settings.setServerUrl(MainActivity.class.getName());
        trackingController = new TrackingController(this, this, TrackingMode.GPS_TRACKING_SERVICE, settings);

        preferences.setStarted(true);
        // Not restarted by the system: after the process is gone there is no activity component
        // to inject from, and App.onCreate clears STARTED.
        return Service.START_NOT_STICKY;
    }

    /**
     * Ends the trip. KEEP_TRIP, stored by the save/discard dialog before stopService, decides
     * whether the trip is prepared for upload or removed with its files. STARTED turns false
     * last, when the trip is already stored, because MainActivity then opens the trip summary.
     */
    @Override
    public void onDestroy() {
        trackingController.stop();
        tripTracker.stopTrip();
        if (preferences.isKeepTrip()) {
            tripUploader.sanitizeTrips();
        } else {
            tripUploader.removeTrip(tripTracker.getReferenceId());
        }
        preferences.setStarted(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * GPSTrackingService is bound through its LocalBinder; from then on its fixes come to
     * onLocationUpdate.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((LocalBinder) service).getService().setListener(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * The first fix is the start point; every later one moves the end point and adds to the
     * distance.
     */
    @Override
    public void onLocationUpdate(Location location) {
        if (tripTracker.getTrip().getStartPoint() == null) {
            tripTracker.onStartLocation(location);
        } else {
            tripTracker.onLocationUpdate(location);
        }
    }

    @Override
    public void onTrackingStopped() {
    }
}
