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

import com.quavatra.android.brivel.account.tracking.service.GPSTrackingService;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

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

    private MainActivity activity;
    private ServiceController<AutoTripsService> autoTrips;
    private ServiceController<GPSTrackingService> gps;

    @Test
    public void savedTripShowsSummaryWithDistanceAndDuration() {
        record();
        stop(DialogInterface.BUTTON_POSITIVE);

        Host.idleUntil(() -> Host.visibleTexts(activity).contains("1,5 km"));
        assertEquals(1, Collections.frequency(Host.visibleTexts(activity), "Zusammenfassung"));
        // Under a minute of recording is stored as one minute.
        assertTrue(Host.visibleTexts(activity).contains("0 h 1 min"));
    }

    @Test
    public void discardedTripLeavesNoTrip() {
        record();
        stop(DialogInterface.BUTTON_NEGATIVE);
        Host.settle();

        assertTrue(Trip.listAll(Trip.class).isEmpty());
        assertFalse(Host.visibleTexts(activity).contains("Zusammenfassung"));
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
        startStop.setCurrentItem(0);

        Intent autoTripsIntent = shadowOf(app).getNextStartedService();
        assertEquals(AutoTripsService.class.getName(), autoTripsIntent.getComponent().getClassName());
        gps = Robolectric.buildService(GPSTrackingService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, GPSTrackingService.class), gps.get().onBind(null));
        autoTrips = Robolectric.buildService(AutoTripsService.class, autoTripsIntent).create().startCommand(0, 1);
        gps.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        Host.settle();

        shadowOf(locationManager).simulateLocation(fix(52.5200, 13.4050));
        // past GPSTrackingService's minimum interval between updates (1500 ms)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        shadowOf(locationManager).simulateLocation(fix(52.5335, 13.4050));
    }

    /** Swipes back to page 1 and answers the save/discard dialog; the services then end. */
    private void stop(int button) {
        Application app = RuntimeEnvironment.getApplication();
        ViewPager startStop = (ViewPager) activity.findViewById(R.id.start_stop_view_pager);
        startStop.setCurrentItem(1);
        Host.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        Host.settle();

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
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        return location;
    }
}
