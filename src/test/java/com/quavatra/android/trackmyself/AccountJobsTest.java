/*
 * Drives MainActivity under Robolectric through the account jobs and after each step checks three
 * places: what the screen shows (current fragment in the container, drawer labels, toasts,
 * dialogs), what the local Sugar tables hold (User, CarNote) and what the server answers for the
 * account over HTTP. Host does the starting, clicking, waiting and server calls; the private
 * helpers below turn screen actions into calls on it. Every test begins with a fresh activity and
 * waits for a session cookie before acting, and many results arrive asynchronously, so the tests
 * poll with idleUntil instead of asserting right after a click.
 */
package com.quavatra.android.trackmyself;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.adapters.DrawerItem;
import com.quavatra.android.trackmyself.fragments.RegisterInfoFragment;
import com.quavatra.android.trackmyself.fragments.RegisterUserFragment;
import com.quavatra.android.trackmyself.fragments.RegisterUserSuccessFragment;
import com.quavatra.android.trackmyself.fragments.SignInFragment;
import com.quavatra.android.trackmyself.fragments.UserCarNoteFragment;
import com.quavatra.android.trackmyself.fragments.UserProfileFragment;
import com.quavatra.android.trackmyself.tmsCore.data.CarNote;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.quavatra.android.trackmyself.utils.CachePaths;
import com.quavatra.android.brivel.account.tracking.file.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs as a person does them in MainActivity against the backend stand-in: first and
 * later start, register, sign in, personal data, own car, log out; then the checks and error
 * paths of register and sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** First start makes a guest on the server; a later start logs that guest in again. */
    @Test
    public void firstStartCreatesGuestAndLaterStartLogsItInAgain() throws Exception {
        // The controller is kept, not just the activity, so the first instance can be paused,
        // stopped and destroyed before the second start.
        ActivityController<MainActivity> first = Host.startMain();
        awaitSession();
        // User.last gives the most recently saved row; on a first start that is the guest just
        // created.
        User guest = User.last(User.class);
        assertTrue(guest.isGuestAccount());
        assertTrue(guest.getUsername().startsWith("guest-"));
        // Checks that the server accepts the locally stored username and password, not only that
        // they were saved.
        assertEquals(200, Host.login(guest.getUsername(), guest.getPassword()).statusCode());
        assertTrue(drawerTitles(first.get()).contains("Anmelden"));
        // Opening this page first lets the later start show that the last page is reopened, by its
        // title.
        drawer(first.get(), "Förderung und Laden");

        Host.settle();
        // Tearing down the first activity before starting another checks that the second start
        // relies on stored data only.
        first.pause().stop().destroy();
        MainActivity later = Host.startMain().get();
        awaitSession();

        // Exactly one row: the later start logged the existing guest in instead of making another.
        assertEquals(1, User.count(User.class));
        assertEquals(guest.getUsername(), User.last(User.class).getUsername());
        assertEquals("Förderung und Laden", Host.title(later));
        assertTrue(drawerTitles(later).contains("Registrierung"));
    }

    /** Guest drawer "Registrierung" -> info -> form -> upgrade on the server -> success -> sign in. */
    @Test
    public void registerUpgradesTheGuest() throws Exception {
        MainActivity a = Host.startMain().get();
        awaitSession();
        String email = Host.uniqueEmail();
        openRegisterForm(a);

        fillRegisterForm(a, email, "geheim1", "geheim1");
        // The upgrade answers asynchronously; waiting for the success page avoids asserting
        // against the form.
        Host.idleUntil(() -> current(a) instanceof RegisterUserSuccessFragment);

        // Two sides of the upgrade: the server accepts the new credentials and the local User now
        // carries the e-mail.
        assertEquals(200, Host.login(email, "geheim1").statusCode());
        assertEquals(email, User.last(User.class).getEmail());
        Host.click(current(a).getView().findViewById(R.id.register_user_tologin));
        assertTrue(current(a) instanceof SignInFragment);
    }

    /** The form's checks, and an e-mail the server already has. */
    @Test
    public void registerRefusesWrongInputAndTakenEmail() throws Exception {
        MainActivity a = Host.startMain().get();
        awaitSession();
        String taken = Host.uniqueEmail();
        // The third argument is the account's car as JSON; null means the profile has no car.
        Host.registeredUser(taken, "geheim1", null);
        openRegisterForm(a);

        // Each bad input is refused with its own toast while the form stays on screen: first a
        // missing @, then a domain without a dot, then an empty password, then two different
        // passwords.
        fillRegisterForm(a, "name.example.com", "geheim1", "geheim1");
        assertToast(a, R.string.provide_correct_email);
        fillRegisterForm(a, "name@example", "geheim1", "geheim1");
        assertToast(a, R.string.provide_correct_email);
        fillRegisterForm(a, Host.uniqueEmail(), "", "");
        assertToast(a, R.string.password_is_too_short);
        fillRegisterForm(a, Host.uniqueEmail(), "geheim1", "geheim2");
        assertToast(a, R.string.passwords_does_not_match);
        assertTrue(current(a) instanceof RegisterUserFragment);

        // A send that fails on the network (its reply held back here) can be sent again.
        synchronized (Host.server()) {
            // onFailure is called by hand with an IOException while the request for the taken
            // address is still pending, so the fragment handles a network failure before any
            // answer.
            fillRegisterForm(a, taken, "geheim1", "geheim1");
            ((RegisterUserFragment) current(a)).onFailure(new IOException("timeout"));
        }
        assertToast(a, R.string.no_connection_text);
        // After a failure the button must be enabled again, otherwise the form could not be sent a
        // second time.
        assertTrue(current(a).getView().findViewById(R.id.register_user).isEnabled());

        fillRegisterForm(a, taken, "geheim1", "geheim1");
        // fillRegisterForm reset the toasts, so any non-null text means the server's refusal has
        // been handled.
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertToast(a, R.string.account_already_exists);
        assertTrue(current(a).getView().findViewById(R.id.register_user).isEnabled());
        // A refused upgrade must leave the local guest as it was.
        assertTrue(User.last(User.class).getUsername().startsWith("guest-"));
    }

    /** Sign in replaces the guest's local data with the account and its car from the profile. */
    @Test
    public void signInTakesOverTheAccountAndItsCar() throws Exception {
        MainActivity a = Host.startMain().get();
        awaitSession();
        String email = Host.uniqueEmail();
        // The car JSON uses the same field names as CarNote: name, fuelType, fuelConsumption,
        // enginePower, powerUnit.
        Host.registeredUser(email, "geheim1",
                "{\"name\":\"Astra\",\"fuelType\":\"diesel\",\"fuelConsumption\":5.5,"
                        + "\"enginePower\":100,\"powerUnit\":\"kW\"}");
        // A car saved while still a guest; sign-in must replace it rather than keep it beside the
        // account's car.
        CarNote guestCar = new CarNote();
        guestCar.setName("Gastauto");
        guestCar.save();

        signIn(a, email, "geheim1");

        assertToast(a, R.string.login_success);
        // After sign-in the start page is shown and the drawer switches to the registered set that
        // includes Profil.
        assertEquals("Check-E", Host.title(a));
        assertTrue(drawerTitles(a).contains("Profil"));
        assertEquals(email, User.last(User.class).getEmail());
        assertFalse(User.last(User.class).isGuestAccount());
        // The car arrives after the profile, so wait until exactly one CarNote exists and it is
        // Astra: the guest's car removed and the server's stored.
        Host.idleUntil(() -> CarNote.count(CarNote.class) == 1 && "Astra".equals(CarNote.last(CarNote.class).getName()));
        // Doubles are compared with a tolerance of 0.001 rather than exactly.
        assertEquals(5.5, CarNote.last(CarNote.class).getFuelConsumption(), 0.001);
    }

    /** Wrong e-mail form, wrong password, an account not yet activated, "forgot password". */
    @Test
    public void signInRefusalsAndForgotPassword() throws Exception {
        MainActivity a = Host.startMain().get();
        awaitSession();
        String email = Host.uniqueEmail();
        Host.registeredUser(email, "geheim1", null);
        drawer(a, "Anmelden");

        fillSignIn(a, "name.example.com", "geheim1");
        // The malformed address is refused on the device; the wrong password below needs the
        // server's answer, hence the wait for a toast.
        assertToast(a, R.string.login_wrong_email);

        fillSignIn(a, email, "falsch");
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertToast(a, R.string.login_failed);

        // The server now treats this account as not activated, so the correct password leads to
        // the activation dialog instead of a session.
        Host.server().holdActivation(email);
        fillSignIn(a, email, "geheim1");
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Der Account muss zuerst aktiviert werden."));
        Host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming leaves the user on the sign-in page and, by the drawer, still a guest.
        assertTrue(current(a) instanceof SignInFragment);
        assertTrue(drawerTitles(a).contains("Anmelden"));

        Host.click(current(a).getView().findViewById(R.id.forgot_password));
        // The reset page opens through an ACTION_VIEW intent; Robolectric records the intent
        // instead of starting a browser.
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://service.example/amp_tms/passwordreset", browser.getDataString());
    }

    /** Profil, tab "Meine Daten": each edit is stored locally and sent; a later start shows them. */
    @Test
    public void personalDataIsStoredAndSent() throws Exception {
        ActivityController<MainActivity> first = Host.startMain();
        MainActivity a = first.get();
        awaitSession();
        String email = Host.uniqueEmail();
        Host.registeredUser(email, "geheim1", null);
        signIn(a, email, "geheim1");
        drawer(a, "Profil");
        // page waits until the pager's fragment has a view and is resumed, so its fields can be
        // read.
        UserProfileFragment profile = page(a, UserProfileFragment.class);
        assertEquals(email, text(profile, R.id.e_mail));

        Host.enterInDialog(profile.getView().findViewById(R.id.user_profile_name_ll), "Erika");
        Host.enterInDialog(profile.getView().findViewById(R.id.user_profile_address_ll), "Hauptstraße 1");
        Host.enterInDialog(profile.getView().findViewById(R.id.user_profile_zip_ll), "1010");
        Host.enterInDialog(profile.getView().findViewById(R.id.user_profile_phone_ll), "0664 1234567");

        // Edits are sent asynchronously; poll the server until all three reached it. The postcode
        // typed as text "1010" comes back as the number 1010.
        Host.idleUntil(() -> {
            JsonObject info = info(email, "geheim1");
            return "Erika".equals(str(info, "firstName"))
                    && "Hauptstraße 1".equals(str(info.getAsJsonObject("address"), "street"))
                    && info.getAsJsonObject("address").get("plz").getAsInt() == 1010;
        });
        // A post code too long for a number is not taken; the one before stays.
        Host.enterInDialog(profile.getView().findViewById(R.id.user_profile_zip_ll), "9999999999");
        // Ten digits exceed 2147483647, the largest value of the int plz in AddressDto.
        assertEquals("1010", text(profile, R.id.post_code));

        Host.settle();
        first.pause().stop().destroy();
        MainActivity later = Host.startMain().get();
        Host.settle();
        // A registered start reopens Profil, the page last shown, and the drawer lists Meine Wege.
        assertEquals("Profil", Host.title(later));
        assertTrue(drawerTitles(later).contains("Meine Wege"));
        UserProfileFragment shown = page(later, UserProfileFragment.class);
        // The new activity's profile page shows all four edits, read after the restart.
        assertEquals("Erika", text(shown, R.id.name));
        assertEquals("Hauptstraße 1", text(shown, R.id.address));
        assertEquals("1010", text(shown, R.id.post_code));
        assertEquals("0664 1234567", text(shown, R.id.phone_number));
    }

    /** Profil, tab "Mein Fahrzeug": the car and yearly distance, stored and sent; over 100 l refused. */
    @Test
    public void ownCarAndYearlyDistanceAreStoredAndSent() throws Exception {
        MainActivity a = Host.startMain().get();
        awaitSession();
        String email = Host.uniqueEmail();
        Host.registeredUser(email, "geheim1", null);
        signIn(a, email, "geheim1");
        drawer(a, "Profil");
        TabLayout tabs = (TabLayout) current(a).getView().findViewById(R.id.tab_layout);
        // Tab index 1 is the car page.
        tabs.getTabAt(1).select();
        UserCarNoteFragment car = page(a, UserCarNoteFragment.class);
        View view = car.getView();

        editCarField(car, view.findViewById(R.id.user_car_name_ll), "Golf");
        editCarField(car, view.findViewById(R.id.user_car_fuel_consumption_ll), "120");
        // 120 is over the limit: the toast explains and the field falls back to 100.
        assertEquals("Maximal 100l/100km erlaubt", ShadowToast.getTextOfLatestToast());
        assertEquals("100", text(car, R.id.fuel_consumption));
        // Typed with a decimal comma; the field keeps "6,5" while CarNote stores 6.5.
        editCarField(car, view.findViewById(R.id.user_car_fuel_consumption_ll), "6,5");
        // Option 1 of the fuel type list is Diesel, option 1 of the power unit is kW, and option 2
        // of the yearly distance is "> 10.000km", sent as MORE_THAN_10000.
        chooseCarOption(car, view.findViewById(R.id.user_car_fuel_type_ll), 1);
        editCarField(car, view.findViewById(R.id.user_car_power_ll), "110");
        chooseCarOption(car, view.findViewById(R.id.user_car_power_unit_ll), 1);
        chooseCarOption(car, view.findViewById(R.id.user_car_distance_per_year_ll), 2);

        assertEquals("6,5", text(car, R.id.fuel_consumption));
        assertEquals("Diesel", text(car, R.id.fuel_type));
        assertEquals("> 10.000km", text(car, R.id.distance_per_year_unit));
        CarNote stored = CarNote.last(CarNote.class);
        assertEquals("Golf", stored.getName());
        assertEquals("diesel", stored.getFuelType());
        assertEquals(6.5, stored.getFuelConsumption(), 0.001);
        assertEquals(110, stored.getEnginePower());
        assertEquals("kW", stored.getPowerUnit());
        Host.idleUntil(() -> {
            JsonObject info = info(email, "geheim1");
            JsonObject vehicle = info.getAsJsonObject("vehicle");
            // vehicle is checked for null first, since the profile carries no car until the first
            // save reaches the server.
            return "MORE_THAN_10000".equals(str(info, "mobilityType")) && vehicle != null
                    && "Golf".equals(str(vehicle, "name")) && "diesel".equals(str(vehicle, "fuelType"))
                    && vehicle.get("fuelConsumption").getAsDouble() == 6.5
                    && vehicle.get("enginePower").getAsInt() == 110 && "kW".equals(str(vehicle, "powerUnit"));
        });
    }

    /** Log out: empty profile sent, local data gone, restart asked; the next start is a new guest. */
    @Test
    public void logoutWipesTheAccountAndNextStartIsANewGuest() throws Exception {
        ActivityController<MainActivity> first = Host.startMain();
        MainActivity a = first.get();
        awaitSession();
        String email = Host.uniqueEmail();
        Host.registeredUser(email, "geheim1",
                "{\"name\":\"Astra\",\"fuelType\":\"diesel\",\"fuelConsumption\":5.5,"
                        + "\"enginePower\":100,\"powerUnit\":\"kW\"}");
        // Profile data set on the server before sign-in, so the page shows it and logout has
        // something to clear.
        Host.call("POST", "user/info", Host.session(email, "geheim1"),
                "{\"firstName\":\"Max\",\"address\":{\"street\":\"Ring 2\",\"plz\":1020}}");
        signIn(a, email, "geheim1");
        Host.idleUntil(() -> CarNote.count(CarNote.class) == 1);
        drawer(a, "Profil");
        UserProfileFragment profile = page(a, UserProfileFragment.class);
        assertEquals("Max", text(profile, R.id.name));
        // Earlier intents are cleared so the next one read is the restart started by logout.
        shadowOf(a).clearNextStartedActivities();
        // One file in each log folder, to check that logout deletes both.
        File autoLog = new File(CachePaths.getAutoLogFile(a, "trip.csv"));
        File manualLog = new File(CachePaths.getManualLogFile(a, "trip.json"));
        FileUtils.appendLine(autoLog, "1", false);
        FileUtils.appendLine(manualLog, "{}", false);

        Host.click(profile.getView().findViewById(R.id.logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.visibleTexts(confirm.getWindow().getDecorView()).contains(a.getString(R.string.dialog_msg_logout)));
        Host.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        // Logout restarts the process through ProcessPhoenix; the intent it starts carries
        // MainActivity as the screen to open after the restart.
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
        Intent next = restart.<Intent>getParcelableArrayListExtra("phoenix_restart_intents").get(0);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Local rows and files are gone right after confirming; the server side is updated
        // asynchronously and is polled below.
        assertEquals(0, User.count(User.class));
        assertEquals(0, CarNote.count(CarNote.class));
        assertFalse(autoLog.exists() || manualLog.exists());
        Host.idleUntil(() -> {
            JsonObject info = info(email, "geheim1");
            // Logout sends empty strings and plz 0 for the account; the account still exists,
            // since the login for info succeeds.
            return "".equals(str(info, "firstName"))
                    && "".equals(str(info.getAsJsonObject("address"), "street"))
                    && info.getAsJsonObject("address").get("plz").getAsInt() == 0;
        });

        Host.settle();
        first.pause().stop().destroy();
        MainActivity later = Host.startMain().get();
        // The next start makes a new guest; wait until its row is saved.
        Host.idleUntil(() -> User.count(User.class) == 1);
        assertTrue(User.last(User.class).isGuestAccount());
        assertTrue(User.last(User.class).getUsername().startsWith("guest-"));
        assertEquals("Check-E", Host.title(later));
        assertTrue(drawerTitles(later).contains("Anmelden"));
    }

    /* ------------------------------------------------------------------ the app's UI */

    /** Waits until the activity's client holds a session, then lets the start's other replies in. */
    private static void awaitSession() {
        // The cast assumes the default CookieHandler is a CookieManager; a non-empty store means a
        // login reply has set the session cookie.
        Host.idleUntil(() -> !((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies().isEmpty());
        Host.settle();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so clicks and fragment transactions take
        // effect before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(MainActivity a) {
        // Pending transactions run first, otherwise the container could still hold the previous
        // page.
        idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> drawerTitles(MainActivity a) {
        ListView list = (ListView) a.findViewById(R.id.list_view_drawer);
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter, so every item counts even when it is not laid out on
        // screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((DrawerItem) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** Opens the drawer by the toolbar title and taps the item with this label. */
    private static void drawer(MainActivity a, String label) {
        // Tapping the toolbar title opens the drawer in this app.
        Host.click(a.findViewById(R.id.toolbar_title));
        ListView list = (ListView) a.findViewById(R.id.list_view_drawer);
        int position = drawerTitles(a).indexOf(label);
        // The label is the failure message, naming the item that was not found.
        assertTrue(label, position >= 0);
        // The item view is built for the position because the list may not be laid out;
        // performItemClick then calls the list's listener as a tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        idle();
    }

    private static void openRegisterForm(MainActivity a) {
        drawer(a, "Registrierung");
        assertTrue(current(a) instanceof RegisterInfoFragment);
        Host.click(current(a).getView().findViewById(R.id.register_user));
        assertTrue(current(a) instanceof RegisterUserFragment);
    }

    private static void fillRegisterForm(MainActivity a, String email, String password, String repeat) {
        // Earlier toasts are cleared, so a check that finds null means no new toast rather than an
        // old one.
        ShadowToast.reset();
        View form = current(a).getView();
        ((EditText) form.findViewById(R.id.e_mail)).setText(email);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        ((EditText) form.findViewById(R.id.repeat_password)).setText(repeat);
        Host.click(form.findViewById(R.id.register_user));
    }

    private static void fillSignIn(MainActivity a, String email, String password) {
        ShadowToast.reset();
        View form = current(a).getView();
        ((EditText) form.findViewById(R.id.e_mail)).setText(email);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        Host.click(form.findViewById(R.id.login));
    }

    /** Signs in through the sign-in screen and waits for the registered drawer. */
    private static void signIn(MainActivity a, String email, String password) {
        drawer(a, "Anmelden");
        fillSignIn(a, email, password);
        // Sign-in counts as done once the drawer shows the registered items.
        Host.idleUntil(() -> drawerTitles(a).contains("Profil"));
    }

    private static void assertToast(MainActivity a, int message) {
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** A page of the profile's pager, once its view is up. */
    private static <T extends Fragment> T page(MainActivity a, Class<T> type) {
        List<T> found = new ArrayList<>();
        Host.idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // getFragments also returns pages without a view or not resumed; both conditions
                // pick the one that can be read.
                if (type.isInstance(f) && f.getView() != null && f.isResumed()) {
                    found.add(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        // If the condition never held, found is empty and get(0) throws.
        return found.get(0);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void editCarField(UserCarNoteFragment car, View row, String value) {
        Host.enterInDialog(row, value);
        awaitCarSaved(car);
    }

    /** Taps a row, picks the option at this position in its dialog and confirms with OK. */
    private static void chooseCarOption(UserCarNoteFragment car, View row, int position) {
        Host.click(row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        // Clicking the item selects it in the choice dialog; OK then applies that selection.
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitCarSaved(car);
    }

    /** Each save sends the car and the mobility type; waits for the replies before the next edit. */
    private static void awaitCarSaved(UserCarNoteFragment car) {
        // The wait indicator goes away once saving has ended; settle then lets the remaining
        // replies in.
        Host.idleUntil(() -> car.getView().findViewById(R.id.wait).getVisibility() == View.GONE);
        Host.settle();
    }

    /* ------------------------------------------------------------------ the stand-in over HTTP */

    /** What the stand-in holds for this account (GET user/info). */
    private static JsonObject info(String email, String password) {
        // Each query uses a fresh session for the account, so it reads the server's stored state,
        // not anything kept on the device.
        return json(Host.call("GET", "user/info", Host.session(email, password), null).body());
    }

    private static JsonObject json(String text) {
        // Throws if the body is not a JSON object.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        // Returns null for a missing key or JSON null, so checks like "Golf".equals(str(...)) give
        // false instead of throwing.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
