package com.quavatra.android.trackmyself;

import android.location.Location;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavatra.android.brivel.account.tracking.data.TrackingPoint;
import com.quavatra.android.brivel.account.tracking.file.FileUtils;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.fragments.AllTripsFragment;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.data.CarNote;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.tmsCore.trip.ManualTripBuilder;
import com.quavatra.android.trackmyself.tmsCore.trip.TripTracker;
import com.quavatra.android.trackmyself.utils.CachePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trip jobs as a user reaches them, against the backend stand-in: my trips with the capability
 * of each favourite or the plain list, a trip added by hand, and the uploads of recorded and
 * hand-added trips (server.md J8, J9, J12, J13).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class TripJobsTest {

    @Before
    public void setUp() {
        Host.server();
        Host.listClassFoldersOnce();
    }

    /**
     * Replies to calls still under way (a resend after a re-login, say) are handed to the main
     * looper, which the next test reuses with a fresh database; they are let in here instead.
     */
    @After
    public void tearDown() {
        Host.settle();
    }

    /** J8 with favourites: each favourite's page lists the trips and whether that vehicle can do them. */
    @Test
    public void myTripsPagesThroughFavouritesWithTheirTripsAndCapability() throws Exception {
        Account account = registeredAccount();
        account.favourite(2); // Voltara Cruise, typical reach 330 km
        account.favourite(1); // Voltara Spark, typical reach 130 km
        Host.uploadTrip(account.cookie, trackedTripJson("2024-05-06T08:15:00+02:00", "2024-05-06T09:45:00+02:00", 150000, 10115, 20095));
        account.storeLocally();

        MainActivity activity = Host.startMain().get();
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("Voltara Cruise"));
        Host.settle();
        // TripsCapabilityFragment shows the capabilities only on a vehicle page that exists when
        // they arrive. Over a real network they come after the pages are laid out; the stand-in
        // answers at once, so its replies are held back until then (it answers under its own lock).
        synchronized (Host.server()) {
            Host.drawerItem(activity, 1);
            Host.idleUntil(() -> ((ViewPager) activity.findViewById(R.id.selected_cars_view_pager)).getChildCount() == 2);
        }
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("150,00 km"));

        assertEquals("Meine Wege", Host.title(activity));
        assertTrue(Host.visibleTexts(activity).containsAll(Arrays.asList(
                "Voltara Cruise", "06.05.2024", "08:15", "150,00 km", "1 h 30 min", "PLZ 10115 – PLZ 20095")));
        Host.click(currentPage(activity).findViewById(R.id.capability));
        assertEquals(activity.getString(R.string.toast_msg_battery_green), ShadowToast.getTextOfLatestToast());

        Host.click(activity.findViewById(R.id.right_arrow));
        assertEquals("Voltara Spark", ((TextView) activity.findViewById(R.id.selected_e_vehicle_name)).getText().toString());
        Host.click(currentPage(activity).findViewById(R.id.capability));
        assertEquals(activity.getString(R.string.toast_msg_battery_red), ShadowToast.getTextOfLatestToast());
    }

    /** J8 without favourites: the plain list, local unsent trips first, then the server's. */
    @Test
    public void myTripsWithoutFavouritesListsLocalUnsentThenServerTrips() throws Exception {
        Account account = registeredAccount();
        Host.uploadTrip(account.cookie, trackedTripJson("2024-05-06T08:15:00+02:00", "2024-05-06T09:45:00+02:00", 150000, 10115, 20095));
        account.storeLocally();
        storeManualTrip(7, 17, 0, "20", 12);

        MainActivity activity = homeWithoutFavourites();
        Host.drawerItem(activity, 1);
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("150,00 km"));

        assertEquals("Meine Wege", Host.title(activity));
        List<String> texts = Host.visibleTexts(activity);
        assertTrue(texts.containsAll(Arrays.asList("07.05.2024", "17:00", "12,00 km", "0 h 20 min",
                "06.05.2024", "08:15", "150,00 km", "1 h 30 min", "PLZ 10115 – PLZ 20095")));
        assertTrue(texts.indexOf("12,00 km") < texts.indexOf("150,00 km"));

        // After a load that failed on the network, the next one's list is not covered.
        AllTripsFragment trips = (AllTripsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        trips.onFailure(new IOException("timeout"));
        assertTrue(trips.getView().findViewById(R.id.no_connection).isShown());
        trips.loadTrips();
        Host.idleUntil(() -> !trips.getView().findViewById(R.id.no_connection).isShown());
    }

    /** My trips (no favourites) of a stored registered user, then its menu's "add trip". */
    private MainActivity openAddTrip(Account account) throws Exception {
        account.storeLocally();
        MainActivity activity = homeWithoutFavourites();
        Host.drawerItem(activity, 1);
        Host.idleUntil(() -> Host.visibleTexts(activity).contains(activity.getString(R.string.alltrips_infotext)));
        shadowOf(activity).clickMenuItem(R.id.action_trip_add);
        Host.settle();
        return activity;
    }

    /** J9: a trip added by hand is stored, sent with the own car's cost and CO2, and listed. */
    @Test
    public void addTripByHandSendsItAndShowsItInMyTrips() throws Exception {
        Account account = registeredAccount();
        MainActivity activity = openAddTrip(account);
        assertEquals("Weg hinzufügen", Host.title(activity));
        Host.enterInDialog(activity.findViewById(R.id.manual_track_duration_min_ll), "45");
        Host.enterInDialog(activity.findViewById(R.id.manual_track_distance_km_ll), "25");
        long start = System.nanoTime();
        Host.click(activity.findViewById(R.id.car_save_btn));
        // The tap does not hold up the UI thread; my trips open two seconds later.
        assertTrue(System.nanoTime() - start < 2_000_000_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("25,00 km"));
        // My trips lists the trip while still unsent too; the upload's reply comes on its own.
        Host.idleUntil(() -> Trip.getTrips(0, 1).isEmpty());

        assertEquals("Meine Wege", Host.title(activity));
        assertTrue(Host.visibleTexts(activity).contains("0 h 45 min"));
        JsonObject sent = account.trips().get(0).getAsJsonObject();
        assertTrue(sent.get("addedManually").getAsBoolean());
        assertEquals(25000, sent.get("distanceMeter").getAsInt());
        assertEquals(2700, sent.get("duration").getAsLong());
        // petrol, 8 l/100 km: 2 l at 0.919 EUR and 2.33 kg CO2 each
        assertEquals(1.838, sent.get("cost").getAsDouble(), 1e-9);
        assertEquals(4.66, sent.get("co2Emmision").getAsDouble(), 1e-9);
        assertTrue(Trip.getTrips(0, 1).isEmpty());
    }

    /** J9: without a distance nothing is saved; the user is asked for it. */
    @Test
    public void addTripWithoutDistanceAsksForIt() throws Exception {
        Account account = registeredAccount();
        MainActivity activity = openAddTrip(account);

        Host.enterInDialog(activity.findViewById(R.id.manual_track_duration_min_ll), "45");
        Host.click(activity.findViewById(R.id.car_save_btn));

        assertEquals(activity.getString(R.string.enter_distanse), ShadowToast.getTextOfLatestToast());
        assertEquals("Weg hinzufügen", Host.title(activity));
        assertEquals(0, Trip.count(Trip.class));
    }

    /**
     * J12: a recorded trip is sent when home opens. The registered user has no session yet in the
     * new activity, so the first upload is answered 401; the app logs in and sends it again.
     */
    @Test
    public void recordedTripIsUploadedWhenHomeOpens() throws Exception {
        Account account = registeredAccount();
        account.storeLocally();
        String referenceId = recordTrip(new double[][]{{52.5200, 13.4050}, {52.5300, 13.4050}, {52.5400, 13.4100}});
        Trip recorded = Trip.getTripByReferenceId(referenceId).get(0);
        File autoLogs = new File(CachePaths.getAutoLogsDir(RuntimeEnvironment.getApplication()));

        Host.startMain();
        Host.idleUntil(() -> Trip.getTrips(0, 0).isEmpty());

        assertEquals(0, autoLogs.list().length);
        JsonArray trips = account.trips();
        assertEquals(1, trips.size());
        assertEquals(referenceId, trips.get(0).getAsJsonObject().get("referenceId").getAsString());
        assertEquals(recorded.getDistanceMeter(), trips.get(0).getAsJsonObject().get("distanceMeter").getAsInt());
    }

    /** J12 while the next trip is recorded: the finished trip's upload leaves the other's CSV. */
    @Test
    public void recordedTripUploadKeepsTheFileOfATripUnderWay() throws Exception {
        Account account = registeredAccount();
        account.storeLocally();
        recordTrip(new double[][]{{52.5200, 13.4050}, {52.5300, 13.4050}});
        File underWay = new File(CachePaths.getAutoLogFile(RuntimeEnvironment.getApplication(), "ffffffff-ffff-4fff-bfff-ffffffffffff.csv"));
        FileUtils.appendLine(underWay, "timestamp,latitude,longitude,altitude,speed,bearing,accuracy,sat,provider,hdop", false);

        Host.startMain();
        Host.idleUntil(() -> Trip.getTrips(0, 0).isEmpty());
        Host.settle();

        assertTrue(underWay.exists());
    }

    /** A kept trip without an end point is dropped with its own GPS file alone, not the others'. */
    @Test
    public void keptTripWithoutEndPointIsDroppedAlone() {
        Host.startMain();
        Host.settle();
        String kept = recordTrip(new double[][]{{52.5200, 13.4050}, {52.5300, 13.4050}});
        Trip broken = new Trip();
        broken.setReferenceId(UUID.randomUUID().toString());
        broken.save();

        new TripUploader().sanitizeTrips();

        assertTrue(new File(CachePaths.getAutoLogFile(RuntimeEnvironment.getApplication(), kept + ".gzip")).exists());
        assertTrue(Trip.getTripByReferenceId(broken.getReferenceId()).isEmpty());
    }

    /**
     * J13 after a 401: hand-added trips still unsent are sent by TripSender while the app's session
     * is gone; the 401s make it log in once and send the files again, and the trips are marked sent.
     */
    @Test
    public void tripSenderLogsInAgainAfter401AndResends() throws Exception {
        Account account = registeredAccount();
        account.storeLocally();
        storeManualTrip(8, 7, 30, "30", 7);
        storeManualTrip(9, 7, 30, "30", 7);
        MainActivity activity = homeWithoutFavourites();
        long logins = loginLogs("onResponse: isSuccess: true");

        // the session cookie is gone, as after the server ended the session
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        new TripSender().sendManualTrips();
        Host.idleUntil(() -> Trip.getTrips(0, 1).isEmpty());
        Host.settle();

        assertEquals(logins + 1, loginLogs("onResponse: isSuccess: true"));
        JsonArray trips = account.trips();
        assertEquals(2, trips.size());
        assertEquals(7000, trips.get(0).getAsJsonObject().get("distanceMeter").getAsInt());
        assertEquals(0, new File(CachePaths.getManualLogsDir(activity)).list().length);
    }

    /** J13 when the re-login is refused: the trip waits unsent with its file, and no login follows. */
    @Test
    public void tripSenderStopsWhenTheReLoginIsRefused() throws Exception {
        Account account = registeredAccount();
        Host.storeRegisteredUser(account.email, "not-" + account.password);
        storeManualTrip(8, 7, 30, "30", 7);
        MainActivity activity = Host.startMain().get();
        Host.settle();
        long refusals = loginLogs("Bad credentials are present");

        new TripSender().sendManualTrips();
        Host.idleUntil(() -> loginLogs("Bad credentials are present") > refusals);
        Host.settle();

        assertEquals(refusals + 1, loginLogs("Bad credentials are present"));
        assertEquals(1, Trip.getTrips(0, 1).size());
        assertEquals(1, new File(CachePaths.getManualLogsDir(activity)).list().length);
    }

    /* ------------------------------------------------------------------ helpers */

    private static long loginLogs(String text) {
        return ShadowLog.getLogsForTag("LoginCallback").stream().filter(l -> l.msg.contains(text)).count();
    }

    /**
     * A trip as the recorder leaves it when the user keeps it: the Trip record kept by TripTracker
     * from the fixes, and the CSV that GPSTrackingService writes (header at start, one line per fix
     * by TrackingPoint) as <referenceId>.csv in the auto-log folder. Fixes are a minute apart.
     */
    private static String recordTrip(double[][] fixes) {
        TripTracker tracker = new TripTracker();
        File csv = new File(CachePaths.getAutoLogFile(RuntimeEnvironment.getApplication(), tracker.getReferenceId() + ".csv"));
        FileUtils.appendLine(csv, "timestamp,latitude,longitude,altitude,speed,bearing,accuracy,sat,provider,hdop", false);
        long time = System.currentTimeMillis();
        for (int i = 0; i < fixes.length; i++) {
            Location fix = new Location("gps");
            fix.setLatitude(fixes[i][0]);
            fix.setLongitude(fixes[i][1]);
            fix.setAccuracy(8);
            fix.setTime(time + 60_000L * i);
            FileUtils.appendLine(csv, new TrackingPoint().format(fix), false);
            if (i == 0) {
                tracker.onStartLocation(fix);
            } else {
                tracker.onLocationUpdate(fix);
            }
        }
        tracker.stopTrip();
        return tracker.getReferenceId();
    }

    /**
     * Starts the app and waits, as a person looks at home first, until home has loaded (the user
     * has no favourites) and the logins its first requests started are done.
     */
    /** A hand-added trip of May 2024, stored unsent as ManualTripFragment's save stores it. */
    private static void storeManualTrip(int day, int hour, int minute, String minutes, int km) throws Exception {
        ManualTripBuilder trip = new ManualTripBuilder();
        trip.setCreatedAtFields(2024, Calendar.MAY, day, hour, minute);
        trip.setDurationMinutes(minutes);
        trip.updateStoppedAt();
        trip.setDistanceKm(km);
        trip.finishTrip();
    }

    private static MainActivity homeWithoutFavourites() {
        MainActivity activity = Host.startMain().get();
        Host.idleUntil(() -> activity.findViewById(R.id.no_favorites).isShown());
        Host.settle();
        return activity;
    }

    /**
     * The vehicle page of the trips screen that is selected (laid out at its position; the pager's
     * scroll animation does not run without drawing).
     */
    private static View currentPage(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.selected_cars_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    private static JsonObject trackedTripJson(String createdAt, String stoppedAt, int meters, long startPlz, long endPlz) {
        JsonObject trip = new JsonObject();
        trip.addProperty("referenceId", UUID.randomUUID().toString());
        trip.addProperty("createdAt", createdAt);
        trip.addProperty("stoppedAt", stoppedAt);
        trip.addProperty("distanceMeter", meters);
        trip.addProperty("addedManually", false);
        JsonObject start = new JsonObject();
        start.addProperty("plz", startPlz);
        trip.add("startPoint", start);
        JsonObject end = new JsonObject();
        end.addProperty("plz", endPlz);
        trip.add("endPoint", end);
        return trip;
    }

    /** A registered account made through the stand-in's API, as the app's sign-up leaves it. */
    private static Account registeredAccount() {
        Account a = new Account();
        a.password = UUID.randomUUID().toString();
        a.email = Host.uniqueEmail();
        a.cookie = Host.registeredUser(a.email, a.password, null);
        return a;
    }

    private static final class Account {
        String email;
        String password;
        String cookie;

        void favourite(long vehicleId) {
            Host.ok(Host.call("POST", "user/eVehicle/" + vehicleId, cookie, null));
        }

        JsonArray trips() {
            return JsonParser.parseString(Host.ok(Host.call("GET", "trip/user", cookie, null))).getAsJsonArray();
        }

        /**
         * The local records as sign-in leaves a registered user: the user and the own car from the
         * profile (a petrol car, 8 l/100 km), which the stand-in also holds.
         */
        void storeLocally() {
            JsonObject car = new JsonObject();
            car.addProperty("name", "Golf");
            car.addProperty("fuelType", "petrol");
            car.addProperty("fuelConsumption", 8.0);
            car.addProperty("enginePower", 85);
            car.addProperty("powerUnit", "kW");
            Host.ok(Host.call("POST", "user/vehicle", cookie, car.toString()));
            CarNote note = new CarNote();
            note.setName("Golf");
            note.setFuelType("petrol");
            note.setFuelConsumption(8.0);
            note.setEnginePower(85);
            note.setPowerUnit("kW");
            note.save();
            Host.storeRegisteredUser(email, password);
        }
    }
}
