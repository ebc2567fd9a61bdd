/*
 * Drives GPS trip recording end to end under Robolectric, which queues service starts and stops
 * but runs no service by itself. record() opens MainActivity and swipes the start/stop pager; it
 * then builds AutoTripsService and GPSTrackingService from the intents the app queued, registering
 * the GPS service's binder for bindService first. stop() swipes back, answers the save/discard
 * dialog and destroys both services in the order the app stopped them. The other tests start
 * GPSTrackingService directly through startGps() and read its CSV in the cache directory, or run
 * UploadService against a local HttpServer. The shared fields are set by record() or startGps(),
 * so stop() works only after record().
 */
package com.quavatra.android.trackmyself;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import com.quavatra.android.brivel.account.tracking.TrackingController;
import com.quavatra.android.brivel.account.tracking.data.TrackingPoint;
import com.quavatra.android.brivel.account.tracking.mode.TrackingMode;
import com.quavatra.android.brivel.account.tracking.service.AccelerometerService;
import com.quavatra.android.brivel.account.tracking.service.GPSTrackingService;
import com.quavatra.android.brivel.account.tracking.service.TrackingSettings;
import com.quavatra.android.brivel.account.tracking.service.UploadService;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10-J11: a GPS trip recorded from the home screen's start/stop pager, then saved (trip summary)
 * or discarded (no trip left). Robolectric runs no service by itself: the test runs the services
 * the app starts, binds and stops, and feeds location fixes to the shadow LocationManager.
 */
@RunWith(RobolectricTestRunner.class)
public class TripRecordingTest {

    /**
     * Set by record(); stop() reads the start/stop pager from it.
     */
    private MainActivity activity;
    /**
     * Built by record() from the queued start intent; stop() destroys it after the app asks it to
     * stop.
     */
    private ServiceController<AutoTripsService> autoTrips;
    /**
     * Assigned by record() or startGps(); the tests call startCommand or destroy on it by hand,
     * because Robolectric never does.
     */
    private ServiceController<GPSTrackingService> gps;

    @Test
    public void savedTripShowsSummaryWithDistanceAndDuration() {
        record();
        stop(DialogInterface.BUTTON_POSITIVE);

        // The summary is built asynchronously after saving. The two fixes differ by 0.0135° of
        // latitude, about 0.0135 × 111.2 km ≈ 1.50 km, shown with a German decimal comma.
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("1,5 km"));
        // The count must be exactly one, so a summary shown twice fails as well as a missing one.
        assertEquals(1, Collections.frequency(Host.visibleTexts(activity), "Zusammenfassung"));
        // Under a minute of recording is stored as one minute.
        assertTrue(Host.visibleTexts(activity).contains("0 h 1 min"));
    }

    @Test
    public void discardedTripLeavesNoTrip() {
        record();
        stop(DialogInterface.BUTTON_NEGATIVE);
        // Lets the discard and the service shutdown finish before storage and screen are checked.
        Host.settle();

        assertTrue(Trip.listAll(Trip.class).isEmpty());
        assertFalse(Host.visibleTexts(activity).contains("Zusammenfassung"));
    }

    /** A second start command (the trip service starts GPS again) keeps the fixes coming. */
    @Test
    public void gpsStartedTwiceKeepsRecording() throws IOException {
        File csv = startGps(true, false);
        // The second command uses startId 2, as a repeated start would; the fix sent afterwards
        // must still reach the file.
        gps.startCommand(0, 2);
        shadowOf(locationManager()).simulateLocation(fix(52.5200, 13.4050));
        Host.settle();

        // The coordinates appear as Java prints doubles: 52.5200 becomes "52.52" and 13.4050
        // becomes "13.405".
        assertTrue(new String(Files.readAllBytes(csv.toPath())).contains("52.52,13.405"));
    }

    /** Started while location is off, the recording runs and takes fixes once GPS is turned on. */
    @Test
    public void gpsStartedWithLocationOffRecordsOnceTurnedOn() throws IOException {
        File csv = startGps(false, false);
        // Only GPS is switched on here, after the service started with every provider off; the
        // later fix must still be recorded.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager()).simulateLocation(fix(52.5200, 13.4050));
        Host.settle();

        assertTrue(new String(Files.readAllBytes(csv.toPath())).contains("52.52,13.405"));
    }

    /** A client that only binds and unbinds ends the service without a crash. */
    @Test
    public void servicesOnlyBoundEndCleanly() {
        // No startCommand is sent, so each service goes only through create, bind, unbind and
        // destroy; the test passes if nothing throws.
        Robolectric.buildService(GPSTrackingService.class).create().bind().unbind().destroy();
        Robolectric.buildService(AccelerometerService.class).create().bind().unbind().destroy();
    }

    /** Stopping an accelerometer recording stops its service. */
    @Test
    public void accelerometerRecordingStops() {
        Application app = RuntimeEnvironment.getApplication();
        // The controller is stopped without ever being started, and the first constructor argument
        // is null.
        new TrackingController(null, app, TrackingMode.ACCELEROMETER_TRACKING_SERVICE, new TrackingSettings()).stop();

        // The shadow application records stopService calls, so the first stopped component must be
        // the accelerometer service.
        assertEquals(AccelerometerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** On stop, the recording's upload thread sends its last upload; with no server named it fails and the data stays. */
    @Test
    public void gpsStopUploadFailsKeepingData() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Uploads are enabled, so destroying the GPS service queues an UploadService start.
        File csv = startGps(true, true);
        shadowOf(locationManager()).simulateLocation(fix(52.5200, 13.4050));
        Host.settle();
        gps.destroy();
        // The upload service is built from the intent the GPS service queued while it was
        // destroyed, and runs only because the test starts it here.
        Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        // result 2: failed
        Host.idleUntil(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "notificationAcc".equals(i.getAction()) && i.getIntExtra("result", 0) == 2));
        // The fix written before the upload must still be in the file after the failure.
        assertTrue(new String(Files.readAllBytes(csv.toPath())).contains("52.52,13.405"));
    }

    /** Lines recorded while an upload runs stay when it fails, as does the data not sent. */
    @Test
    public void failedUploadKeepsLinesRecordedMeanwhile() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The file is written by the test itself; no tracking service is involved.
        File csv = new File(app.getCacheDir(), "trip.csv");
        Files.write(csv.toPath(), "line not sent\n".getBytes());
        // Port 0 makes the system pick a free port, which is read back for the URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // the recording goes on into a fresh file under the original name
            Files.write(csv.toPath(), "line recorded meanwhile\n".getBytes());
            // A 500 status with length -1 sends no body, so the upload ends as a failure.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // The extras filename, urlpath and notification name the file, the target and the
        // broadcast action.
        Robolectric.buildService(UploadService.class, new Intent(app, UploadService.class).putExtra("filename", csv.getPath())
                .putExtra("urlpath", "http://127.0.0.1:" + server.getAddress().getPort() + "/").putExtra("notification", "uploaded"))
                .create().startCommand(0, 1);

        // The first broadcast marks the end of the upload attempt.
        Host.idleUntil(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        // Stopped before the file is read, so the handler cannot write to it again.
        server.stop(0);
        String data = new String(Files.readAllBytes(csv.toPath()));
        // The file content is the failure message; both the unsent line and the line written
        // during the request must remain.
        assertTrue(data, data.contains("line not sent") && data.contains("line recorded meanwhile"));
    }

    /** GPSTrackingService started as the trip service starts it, GPS on or off; its CSV file. */
    private File startGps(boolean gpsOn, boolean uploads) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // All three providers follow gpsOn, so gpsOn false leaves no location source enabled.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, gpsOn);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, gpsOn);
        TrackingSettings settings = new TrackingSettings();
        // Destination plus the name "trip.csv" set below is the file this method returns; the two
        // must match.
        settings.setDestination(app.getCacheDir().getPath());
        settings.setUrl("trip.csv");
        settings.setLogging(true);
        settings.setEnabled(uploads);
        // The server URL is a class name, not an address, so an upload has no server to reach.
        settings.setServerUrl(MainActivity.class.getName());
        // The settings and an empty TrackingPoint travel in the extras "trackingserviceparams" and
        // "logger"; the start uses startId 1.
        gps = Robolectric.buildService(GPSTrackingService.class, new Intent(app, GPSTrackingService.class)
                .putExtra("trackingserviceparams", settings).putExtra("logger", new TrackingPoint())).create().startCommand(0, 1);
        return new File(app.getCacheDir(), "trip.csv");
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Swipes the start/stop pager to page 0 and records a 1.5 km trip. */
    private void record() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        activity = Host.startMain().get();
        Host.settle();
        ViewPager startStop = (ViewPager) activity.findViewById(R.id.start_stop_view_pager);
        // Selecting page 0 starts a trip, and the app queues the AutoTripsService start.
        startStop.setCurrentItem(0);

        Intent autoTripsIntent = shadowOf(app).getNextStartedService();
        // The queued start is checked before it is run, so a different first service fails here.
        assertEquals(AutoTripsService.class.getName(), autoTripsIntent.getComponent().getClassName());
        // The GPS service is created, and its binder registered, before AutoTripsService is
        // created, so the trip service's bindService gets a working binder.
        gps = Robolectric.buildService(GPSTrackingService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, GPSTrackingService.class), gps.get().onBind(null));
        autoTrips = Robolectric.buildService(AutoTripsService.class, autoTripsIntent).create().startCommand(0, 1);
        // The next queued start is the GPS start issued by the trip service; it is run on the
        // controller already bound.
        gps.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        Host.settle();

        shadowOf(locationManager).simulateLocation(fix(52.5200, 13.4050));
        // past GPSTrackingService's minimum interval between updates (1500 ms)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // The second fix lies 0.0135° north of the first, which gives the 1.5 km trip.
        shadowOf(locationManager).simulateLocation(fix(52.5335, 13.4050));
    }

    /** Swipes back to page 1 and answers the save/discard dialog; the services then end. */
    private void stop(int button) {
        Application app = RuntimeEnvironment.getApplication();
        ViewPager startStop = (ViewPager) activity.findViewById(R.id.start_stop_view_pager);
        // Selecting page 1 stops the trip and opens the save/discard dialog.
        startStop.setCurrentItem(1);
        Host.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // BUTTON_POSITIVE saves the trip and BUTTON_NEGATIVE discards it.
        dialog.getButton(button).performClick();
        Host.settle();

        // The app stops AutoTripsService before GPSTrackingService; each check takes the next stop
        // from the queue, and each destroy is done by hand.
        assertEquals(AutoTripsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        autoTrips.destroy();
        assertEquals(GPSTrackingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        gps.destroy();
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        // The wall-clock time and the elapsed time both come from the Robolectric clock, so the 10
        // s advance in record() shows up as the gap between the two fixes.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        return location;
    }
}
