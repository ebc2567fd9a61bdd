/*
 * Exercises the vehicle screens through MainActivity against the HTTP server that Host provides:
 * the home "E-Faktor" tab, the catalogue with its favourites, vehicle details, and the
 * information-order mail. start() opens the activity and waits for a stored user or the offline
 * panel. Screen work goes through find(), which matches the exact text of shown views, and through
 * click() and longPress(), which climb to a clickable parent; until() wraps Host.idleUntil and
 * reports the texts on screen when it gives up. serverFavourites() asks the server directly, using
 * a session of the stored user that is cached in a field. setBaseUrl() rewrites ApiClient's static
 * base URL through reflection, and the @After method puts it back.
 */
package com.quavatra.android.trackmyself;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.adapters.CarsAdapter;
import com.quavatra.android.trackmyself.adapters.FavouritesAdapter;
import com.quavatra.android.trackmyself.callbacks.VehicleActionCallback;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.ApiClient;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.LocalFavourite;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.quavatra.android.trackmyself.utils.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10, the vehicle jobs as a user reaches them (../shared/notes/server.md J3, J6, J7): the home
 * "E-Faktor" tab, the catalogue with its favourite toggling, the vehicle details and the information
 * order, each through MainActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {


    /**
     * Set by start(); every lookup helper searches this activity's window.
     */
    private MainActivity activity;
    /**
     * Cookie taken lazily by serverFavourites(); JUnit makes a new instance per test, so each test
     * gets its own session.
     */
    private String session;

    @After
    public void restoreBaseUrl() throws Exception {
        // The base URL is a static field; without this reset the dead address from the offline
        // test would leak into later tests.
        setBaseUrl(Host.server().baseUrl());
    }

    // ------------------------------------------------------------------ job 1: home "E-Faktor" tab

    /**
     * A favourite picked at home goes first with all others after it, and a stored favourite that
     * is no longer among the vehicles is removed by its name.
     */
    @Test
    public void pickedFavouriteGoesFirstAndAGoneOneIsNamed() {
        MainActivity a = Host.startMain().get();
        List<EVehicle> visible = new ArrayList<>();
        // VehicleSync writes its result into the visible list passed here, which the assertion
        // below reads.
        VehicleSync sync = new VehicleSync(visible, a);
        List<EVehicle> all = new ArrayList<>();
        for (long id = 1; id <= 4; id++) {
            EVehicle v = new EVehicle();
            v.seteVehicleId(id);
            all.add(v);
        }
        // A stored favourite with id 9, which is not among the ids 1 to 4, so pruning must drop
        // it.
        LocalFavourite gone = new LocalFavourite();
        gone.setVehicleId(9);
        gone.setModel("Zoe");
        gone.save();
        List<String> removed = new ArrayList<>();
        sync.setRemovalListener(removed::add);

        // Pruning runs first; the gone favourite reaches the removal listener.
        sync.pruneFavourites(all);
        // Moving the third vehicle (id 3) to the front gives the order 3, 1, 2, 4.
        sync.moveToFront(all.get(2));

        assertEquals(Arrays.asList(all.get(2), all.get(0), all.get(1), all.get(3)), visible);
        // The reported name is exactly the model followed by a space; the brand was never set.
        assertEquals(Arrays.asList("Zoe "), removed);
    }

    @Test
    public void homeShowsRegisteredUsersFavouritesWithSavingsAndTripTotals() throws Exception {
        String email = Host.uniqueEmail();
        // The registered user has their own petrol car, which the savings line needs.
        String cookie = Host.registeredUser(email, "secret", "{\"name\":\"Golf\",\"category\":\"Kompaktklasse\","
                + "\"fuelType\":\"petrol\",\"fuelConsumption\":6.5,\"enginePower\":85,\"powerUnit\":\"kW\"}");
        // Vehicle 1 becomes this user's favourite.
        Host.call("POST", "user/eVehicle/1", cookie, null);
        // Trips of 20 km one day ago and 150 km ten days ago: 170 km on 2 trips in total, of which
        // only the 20 km trip falls within the last 7 days.
        uploadTrip(cookie, daysAgo(1), 20000, 3.0, 4.0);
        uploadTrip(cookie, daysAgo(10), 150000, 14.0, 30.0);

        start();
        signIn(email, "secret");

        showFavouritesTab();
        // Waits for the total, which appears only after the trips have loaded.
        until(() -> find("Gesamt: 170 km auf 2 Wegen") != null);
        List<String> texts = Host.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Voltara Spark"));
        assertTrue(texts.toString(), texts.contains("50 %"));
        assertTrue(texts.toString(), texts.contains("Ersparnis: 9,6 € und 20,7 kg CO2"));
        assertTrue(texts.toString(), texts.contains("Letzte 7 Tage: 20 km auf 1 Wegen"));
    }

    @Test
    public void homeCountsTheWeeksTripsWhateverOffsetTheirTimesCarry() throws Exception {
        String email = Host.uniqueEmail();
        String cookie = Host.registeredUser(email, "secret", null);
        Host.call("POST", "user/eVehicle/1", cookie, null);
        // a winter time and a UTC time, as the server or a device elsewhere gives them
        uploadTrip(cookie, OffsetDateTime.now(ZoneOffset.ofHours(1)).minusDays(1).withNano(0)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), 20000, 3.0, 4.0);
        uploadTrip(cookie, OffsetDateTime.now(ZoneOffset.UTC).minusDays(2).withNano(0)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), 5000, 1.0, 1.0);

        start();
        signIn(email, "secret");

        showFavouritesTab();
        until(() -> find("Gesamt: 25 km auf 2 Wegen") != null);
        assertTrue(Host.visibleTexts(activity).toString(),
                Host.visibleTexts(activity).contains("Letzte 7 Tage: 25 km auf 2 Wegen"));
    }

    @Test
    public void homeHidesSavingsForARegisteredUserWithoutOwnCar() throws Exception {
        String email = Host.uniqueEmail();
        // No own car is passed, so there is nothing to compare the favourite with.
        String cookie = Host.registeredUser(email, "secret", null);
        Host.call("POST", "user/eVehicle/1", cookie, null);

        start();
        signIn(email, "secret");

        showFavouritesTab();
        until(() -> find("Voltara Spark") != null);
        // Settles after the vehicle shows, so a savings row would already have been drawn.
        Host.settle();
        assertTrue(Host.visibleTexts(activity).stream().noneMatch(t -> t.startsWith("Ersparnis")));
    }

    @Test
    public void homeShowsEmptyPanelForAGuestWithoutFavourites() {
        start();
        showFavouritesTab();
        until(() -> find("Sie haben noch keine Favoriten gewählt.") != null);
        // A guest with no favourites still gets the button that opens the categories.
        assertTrue(activity.findViewById(R.id.show_categories).isShown());
        assertNull(find("Keine Internetverbindung"));
    }

    @Test
    public void homeShowsNoConnectionPanelOffline() throws Exception {
        // No network: the device reports none, and nothing answers the app's requests.
        Host.server();
        // Port 1 on loopback has no listener, so every request fails.
        setBaseUrl("http://127.0.0.1:1");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        start();
        showFavouritesTab();
        until(() -> find("Keine Internetverbindung") != null);
        // The panel's grandparent holds the wait indicator checked below.
        View home = (View) find("Keine Internetverbindung").getParent().getParent();
        until(() -> !home.findViewById(R.id.wait).isShown());
        assertTrue(find("Keine Internetverbindung") != null);
        // While offline, the button that opens the categories stays hidden.
        assertFalse(home.findViewById(R.id.show_categories).isShown());
    }

    /** A home row bound again, as a scrolled list reuses it, shows the new vehicle's E-factor, not the old photo. */
    @Test
    public void homeRowBoundAgainShowsTheNewVehicleOnly() {
        start();
        // The first vehicle has a photo on the server; the second has no image and an E-factor of
        // 50.
        List<EVehicle> cars = vehicles("{\"id\":1,\"brand\":\"Voltara\",\"model\":\"Spark\",\"imageUrl\":\""
                + Host.server().baseUrl() + "/images/vehicle-1.png\"}",
                "{\"id\":2,\"brand\":\"Voltara\",\"model\":\"Cruise\",\"eFactor\":50}");
        FavouritesAdapter adapter = new FavouritesAdapter(activity, cars, null, new UserAccountManager(), null, "", "");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One holder is created and bound twice, as a recycling list would do.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        ImageView photo = row.itemView.findViewById(R.id.car_image);
        // Made the content view so the row is attached and shown while the image loads.
        activity.setContentView(row.itemView);
        adapter.onBindViewHolder(row, 0);
        // Picasso hands finished loads over in 200 ms batches, timed by the host's clock.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return photo.getDrawable() != null;
        });

        adapter.onBindViewHolder(row, 1);
        // After the second bind the first vehicle's photo must be gone.
        assertNull(photo.getDrawable());
        TextView eFactor = row.itemView.findViewById(R.id.e_factor);
        assertEquals("50 %", eFactor.getText().toString());
        assertEquals(View.VISIBLE, eFactor.getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.e_factor_progress).getVisibility());
    }

    // ------------------------------------------------------------------ job 2: catalogue

    @Test
    public void catalogueLongPressAddsFavouriteAndSaveShowsItAtHome() throws Exception {
        start();
        openCategory("Elektrofahrzeug (BEV)");
        until(() -> find("Voltara Cruise") != null);

        // Long-pressing Spark adds it; the toast is read at once because longPress() does not
        // settle.
        longPress("Voltara Spark");
        assertEquals("Zu Favoriten hinzugefügt", ShadowToast.getTextOfLatestToast());
        // The server then holds vehicle 1 only.
        until(() -> serverFavourites().equals(List.of(1L)));

        // A changed selection shows the save action in the toolbar.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_save_favourites).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_save_favourites);
        showFavouritesTab();
        until(() -> find("Voltara Spark") != null && find("Fahrzeuge auswählen") != null);
        assertNull(find("Sie haben noch keine Favoriten gewählt."));
        // The new favourite must show no 0 % E-factor.
        assertFalse(Host.visibleTexts(activity).contains("0 %"));
    }

    @Test
    public void catalogueAllowsAtMostThreeFavouritesAndLongPressAgainRemoves() throws Exception {
        start();
        openCategory("Elektrofahrzeug (BEV)");
        longPress("Voltara Spark");
        longPress("Voltara Cruise");
        // Both picks must reach the server and the local store before leaving the category.
        until(() -> serverFavourites().equals(List.of(1L, 2L)) && localFavouriteIds().size() == 2);

        // Back returns to the category list, where the hybrid category is picked.
        activity.onBackPressed();
        until(() -> find("Plug-in-Hybrid (PHEV)") != null);
        click(find("Plug-in-Hybrid (PHEV)"));
        until(() -> find("Lumeo Tour") != null);
        longPress("Lumeo Duo");
        until(() -> serverFavourites().equals(List.of(1L, 2L, 3L)));
        // A fourth pick is refused with a toast.
        longPress("Lumeo Tour");
        assertEquals("Sie können höchstens 3 Favoriten wählen.", ShadowToast.getTextOfLatestToast());
        // Settles so any request could finish; the server list must still be 1, 2, 3.
        Host.settle();
        assertEquals(List.of(1L, 2L, 3L), serverFavourites());

        // Long-pressing a chosen vehicle again removes only that one.
        longPress("Lumeo Duo");
        assertEquals("Aus Favoriten entfernt", ShadowToast.getTextOfLatestToast());
        until(() -> serverFavourites().equals(List.of(1L, 2L)) && !localFavouriteIds().contains(3L));
    }

    /** Long press on one of two chosen vehicles of the same model keeps the other one saved. */
    @Test
    public void catalogueLongPressAgainKeepsTheOtherVehicleOfTheSameModel() {
        start();
        // Two vehicles share a model but differ in id (1 and 4).
        List<EVehicle> cars = vehicles(
                "{\"id\":1,\"brand\":\"Voltara\",\"model\":\"Spark\",\"imageUrl\":\"\",\"validForComparison\":true}",
                "{\"id\":4,\"brand\":\"Lumeo\",\"model\":\"Spark\",\"imageUrl\":\"\",\"validForComparison\":true}");
        // A callback whose every method returns null, since only the adapter's own handling is
        // checked.
        VehicleActionCallback none = (VehicleActionCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VehicleActionCallback.class}, (proxy, method, args) -> null);
        // Favourites are stored in the "cars" preferences, which the assertions read back.
        SharedPreferences stored = activity.getSharedPreferences("cars", 0);
        AppPreferences prefs = new AppPreferences(stored, stored.edit());
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new LinearLayoutManager(activity));
        grid.setAdapter(new CarsAdapter(activity, cars, none, 0, new ArrayList<>(),
                new VehicleSync(new ArrayList<>(), activity), prefs));
        activity.setContentView(grid);
        // Settles so the grid lays out its rows before they are long-pressed.
        Host.settle();

        // Adds id 1, adds id 4, then removes id 1, which leaves only id 4.
        for (int row : new int[]{0, 1, 0}) {
            grid.getChildAt(row).performLongClick();
        }
        assertEquals(1, prefs.getFavouriteCars().size());
        assertEquals(4L, prefs.getFavouriteCars().get(0).getId());
    }

    // ------------------------------------------------------------------ job 3: vehicle details

    @Test
    public void detailsShowTheVehicleAndToggleItAsFavourite() throws Exception {
        start();
        openCategory("Elektrofahrzeug (BEV)");
        click(find("Voltara Cruise"));
        // The plug type "CCS" appears only once the vehicle has loaded.
        until(() -> find("CCS") != null);
        List<String> texts = Host.visibleTexts(activity);
        assertEquals("Voltara Cruise", Host.title(activity));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "Voltara Cruise", "0 %", "Elektrofahrzeug (BEV)", "400", "101.0", "19.5")));

        // The add button turns into the remove button once the server has answered.
        click(find("Zu Favoriten hinzufügen"));
        until(() -> find("Aus Favoriten entfernen") != null);
        // The Cruise vehicle has id 2 on the server.
        assertEquals(List.of(2L), serverFavourites());

        click(find("Aus Favoriten entfernen"));
        until(() -> find("Zu Favoriten hinzufügen") != null);
        assertEquals(List.of(), serverFavourites());
    }

    @Test
    public void detailsOfAFuelCellVehicleHidePlugTypeAndRefuseAFourthFavourite() throws Exception {
        start();
        // The session belongs to the app's stored user, so favourites added here are the app's
        // own.
        String cookie = guestCookie();
        // Favourites 1 to 3 are added straight on the server, which fills the limit of three.
        for (long id = 1; id <= 3; id++) {
            Host.call("POST", "user/eVehicle/" + id, cookie, null);
        }
        // Drawer entry 0 returns home, where the favourites reload from the server into the local
        // store.
        Host.drawerItem(activity, 0);
        showFavouritesTab();
        until(() -> localFavouriteIds().size() == 3);

        openCategory("Brennstoffzellen Fahrzeug (FCEV)");
        click(find("Hydrix H2"));
        until(() -> find("Verbrauch (kg H2/100 km)") != null);
        // The plug-type row is hidden for a fuel cell vehicle.
        assertFalse(activity.findViewById(R.id.car_details_plugtype_rl).isShown());

        click(find("Zu Favoriten hinzufügen"));
        assertEquals("Sie können höchstens 3 Favoriten wählen.", ShadowToast.getTextOfLatestToast());
        Host.settle();
        // The refused pick must leave the server list unchanged.
        assertEquals(List.of(1L, 2L, 3L), serverFavourites());
    }

    @Test
    public void detailsTakeNoEnquiryBeforeTheVehicleHasArrived() throws Exception {
        start();
        openCategory("Elektrofahrzeug (BEV)");
        // While the test holds the stand-in's lock, it answers nothing: the details are on their way.
        synchronized (Host.server()) {
            click(find("Voltara Cruise"));
            // Taps on both order buttons while the details are still loading must not open an
            // order or fail.
            click(activity.findViewById(R.id.order_brochure));
            click(activity.findViewById(R.id.order_offers));
        }
        // Once the lock is released, the details arrive and the screen shows the vehicle.
        until(() -> find("CCS") != null);
        assertEquals("Voltara Cruise", Host.title(activity));
    }

    // ------------------------------------------------------------------ job 4: information order

    @Test
    public void orderBrochureStartsMailToTheVehicleWithTheUsersData() throws Exception {
        start();
        // The contact data the local user holds (as sign-in and the profile store them).
        User user = User.last(User.class);
        user.setFirstName("Erika");
        user.setPostCode("1010");
        user.setAddress("Ring 1");
        user.setEmail("erika@example.org");
        user.setPhoneNumber("0664 1234");
        user.save();

        openDetails("Elektrofahrzeug (BEV)", "Voltara Spark");
        click(find("Broschüre anfordern"));
        until(() -> find("Informationen anfordern: Broschüre") != null);
        // The order button stays hidden until at least one contact channel is chosen.
        assertFalse(activity.findViewById(R.id.order).isShown());
        activity.findViewById(R.id.per_post).performClick();
        activity.findViewById(R.id.per_phone).performClick();
        assertTrue(activity.findViewById(R.id.order).isShown());

        // The order starts a chooser around an ACTION_SEND mail, which chosenMail() unwraps.
        click(activity.findViewById(R.id.order));
        Intent mail = chosenMail();
        // The recipient is the vehicle's own contact address.
        assertArrayEquals(new String[] {"info@voltara.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Broschüre für Voltara Spark ordern", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body lists the contact lines in a fixed order (first name, post code, address,
        // e-mail, phone), then one line for each chosen channel.
        assertEquals("Sehr geehrte Damen und Herren,\n\n"
                + "ich interessiere mich für dieses Fahrzeug. Meine Kontaktdaten:\n"
                + "Erika\n1010\nRing 1\nerika@example.org\n0664 1234\n\n"
                + "Bitte senden Sie mir die Informationen per Post.\n"
                + "Bitte rufen Sie mich an.\n\n"
                + "Vielen Dank!\n\nMit freundlichen Grüßen", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void orderOffersForAGuestLeavesOutContactLinesAndHidesOrderWhenSwitchedOff() throws Exception {
        start();
        openDetails("Plug-in-Hybrid (PHEV)", "Lumeo Duo");
        click(find("Angebot anfordern"));
        until(() -> find("Informationen anfordern: Angebot") != null);
        // The e-mail channel toggles: on shows the order button, off hides it, and the third click
        // turns it on again for the order.
        View email = activity.findViewById(R.id.per_email);
        email.performClick();
        assertTrue(activity.findViewById(R.id.order).isShown());
        email.performClick();
        assertFalse(activity.findViewById(R.id.order).isShown());
        email.performClick();

        click(activity.findViewById(R.id.order));
        Intent mail = chosenMail();
        assertArrayEquals(new String[] {"kontakt@lumeo.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Broschüre für Lumeo Duo ordern", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // A guest has no contact data, so the contact block is empty and only the e-mail line
        // follows.
        assertEquals("Sehr geehrte Damen und Herren,\n\n"
                + "ich interessiere mich für dieses Fahrzeug. Meine Kontaktdaten:\n\n"
                + "Bitte senden Sie mir die Informationen per E-Mail.\n\n"
                + "Vielen Dank!\n\nMit freundlichen Grüßen", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ------------------------------------------------------------------ helpers (this class only)

    /** Host.idleUntil, naming what was on screen when the condition was not reached. */
    private void until(java.util.function.BooleanSupplier condition) {
        try {
            Host.idleUntil(condition);
        } catch (AssertionError e) {
            // Keeps the original failure as the cause and adds the texts on screen.
            throw new AssertionError("not reached; on screen: " + Host.visibleTexts(activity), e);
        }
    }

    private void start() {
        activity = Host.startMain().get();
        // A fresh start creates a stored user when online; offline, the no-connection panel
        // appears instead.
        until(() -> User.last(User.class) != null || find("Keine Internetverbindung") != null);
    }

    /** Selects the "E-Faktor" tab, which the app remembers across screens (a static page index). */
    private void showFavouritesTab() {
        // The tab layout exists only once the home fragment is in place.
        until(() -> activity.findViewById(R.id.tab_layout) != null);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        // The selected page index is static, so the tab may already be selected, and selecting it
        // again would do nothing.
        if (tabs.getSelectedTabPosition() != 0) {
            tabs.getTabAt(0).select();
        }
        Host.settle();
    }

    private void openCategory(String category) {
        showFavouritesTab();
        until(() -> activity.findViewById(R.id.show_categories) != null
                && activity.findViewById(R.id.show_categories).isShown());
        // Opens the category list, then the category named.
        click(activity.findViewById(R.id.show_categories));
        until(() -> find(category) != null);
        click(find(category));
        until(() -> categoryShown(category));
    }

    private boolean categoryShown(String category) {
        View grid = activity.findViewById(R.id.all_vehicles_recycler_view);
        // Done only when the title names the category and the grid is shown with at least one row.
        return category.equals(Host.title(activity))
                && grid != null && grid.isShown() && ((ViewGroup) grid).getChildCount() > 0;
    }

    private void openDetails(String category, String vehicle) {
        openCategory(category);
        click(find(vehicle));
        // the enquiry buttons act only once the details' own request has brought the vehicle
        until(() -> {
            Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            View view = details == null ? null : details.getView();
            // The details fragment must hold the order button and a car name equal to the vehicle,
            // not just carry its title.
            return vehicle.equals(Host.title(activity)) && view != null && view.findViewById(R.id.order_brochure) != null
                    && vehicle.equals(((TextView) view.findViewById(R.id.car_name)).getText().toString());
        });
    }

    /** A tap on a text and, where the text has none, on the first of its parents that takes clicks. */
    /** Signs in through the sign-in screen that the drawer's profile entry opens for a guest. */
    private void signIn(String email, String password) {
        // Drawer entry 2 is the profile, which opens the sign-in screen for a guest.
        Host.drawerItem(activity, 2);
        until(() -> find("Anmelden") != null && activity.findViewById(R.id.e_mail) != null);
        ((EditText) activity.findViewById(R.id.e_mail)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        click(activity.findViewById(R.id.login));
    }

    private void click(View view) {
        View target = view;
        // Climbs from the view to the first clickable ancestor, stopping at the root.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Settles after every tap so the next lookup sees the result.
        Host.settle();
    }

    private void longPress(String name) {
        until(() -> find(name) != null);
        View target = find(name);
        // Climbs to the first long-clickable ancestor; no settle follows, so callers can read the
        // toast at once.
        while (!target.isLongClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performLongClick();
    }

    /** The shown text view with exactly this text, or null. */
    private TextView find(String text) {
        // Searches the whole window, starting at its decor view.
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // Hidden subtrees are skipped, so only shown views match; the search is depth-first and
        // returns the first match.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<EVehicle> vehicles(String... json) {
        // Joins the objects into a JSON array and parses it with Gson, so a test can build
        // vehicles from a few fields.
        return Arrays.asList(new Gson().fromJson("[" + String.join(",", json) + "]", EVehicle[].class));
    }

    private Intent chosenMail() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The app wraps its mail in a chooser; both actions are checked before the inner intent is
        // returned.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail;
    }

    private static List<Long> localFavouriteIds() {
        List<Long> ids = new ArrayList<>();
        for (LocalFavourite f : LocalFavourite.listAll(LocalFavourite.class)) {
            ids.add(f.getVehicleId());
        }
        return ids;
    }

    /** The favourites the stand-in holds for the app's current user, in order. */
    private List<Long> serverFavourites() {
        // The session is taken once per test and reused for every later query.
        if (session == null) {
            session = guestCookie();
        }
        // The server answers with an array of vehicle objects; only their ids are kept, in the
        // server's order.
        JsonArray list = JsonParser.parseString(Host.call("GET", "trip/compare/favorite", session, null).body())
                .getAsJsonArray();
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : list) {
            ids.add(e.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }

    /** A session of the app's stored user, taken by the test itself. */
    private static String guestCookie() {
        User user = User.last(User.class);
        // Signs in with the stored user's credentials, so the session sees the same favourites as
        // the app.
        return Host.session(user.getUsername(), user.getPassword());
    }

    private static String daysAgo(int days) {
        // Subtracts days × 86,400,000 ms as a long (10 days is 864,000,000 ms) and labels the time
        // +02:00.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+02:00'")
                .format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    private static void uploadTrip(String cookie, String createdAt, int meters, double cost, double co2) {
        JsonObject trip = new JsonObject();
        trip.addProperty("referenceId", UUID.randomUUID().toString());
        trip.addProperty("createdAt", createdAt);
        // Every uploaded trip lasts 1800 s, that is 30 minutes; the tests vary only date,
        // distance, cost and CO2.
        trip.addProperty("duration", 1800);
        trip.addProperty("distanceMeter", meters);
        trip.addProperty("cost", cost);
        trip.addProperty("co2Emmision", co2);
        trip.addProperty("addedManually", true);
        Host.uploadTrip(cookie, trip);
    }

    /** Points the app's API client at another base URL (read once per run from tms.api.url). */
    private static void setBaseUrl(String url) throws Exception {
        // Reflection reaches the private static field, and setting it with a null target changes
        // it for the whole run.
        Field f = ApiClient.class.getDeclaredField("baseUrl");
        f.setAccessible(true);
        f.set(null, url);
    }
}
