/*
 * Drives MainActivity in Robolectric as a user would, then reads back the toolbar title, the
 * visible texts, the drawer state and the started intents. The user actions are toolbar taps,
 * drawer entries, the toolbar's navigation button and device back. Each of tap, tapDrawerItem and
 * pressDeviceBack ends in animate, so a drawer slide finishes and queued main-looper work runs
 * before any assertion looks at the screen. The navigation history lives in the SERVICE_STARTED
 * preferences under CUSTOM_STACK. One test restores it after destroying an activity, and another
 * seeds it directly.
 */
package com.quavatra.android.trackmyself;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.quavatra.android.trackmyself.activities.MainActivity;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;


import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's frame as a person reaches it: the navigation drawer and its five entries, back through
 * the navigator's history and its restore on the next start, the charging and the info page, and
 * crash reporting set up at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFrameTest {

    @Test
    public void drawerOpensFromTitleAndItsEntriesOpenTheirScreensForAGuest() {
        MainActivity activity = Host.startMain().get();
        // The title shows once: in toolbar_title, not as the action bar's own title beside it.
        assertEquals(1, Host.visibleTexts(activity).stream().filter("Check-E"::equals).count());
        // For a guest, drawer positions 0 to 4 lead to these titles in order; each round opens the
        // drawer from the title, picks one entry and expects the drawer closed again.
        String[] titles = {"Check-E", "Registrierung", "Anmelden", "Förderung und Laden", "Info & AGB"};
        for (int position = 0; position < titles.length; position++) {
            // The drawer is opened by tapping the toolbar title, not the menu icon.
            tap(activity, activity.findViewById(R.id.toolbar_title));
            assertTrue(drawer(activity).isDrawerOpen(GravityCompat.START));
            tapDrawerItem(activity, position);
            assertEquals(titles[position], Host.title(activity));
            assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void aRegisteredUsersDrawerOpensTripsAndProfile() throws Exception {
        String email = Host.uniqueEmail();
        // The account exists on the server before the app starts, so the login screen can sign in
        // with it.
        Host.registeredUser(email, "secret1", null);
        MainActivity activity = Host.startMain().get();
        // For a guest, position 2 is the login screen, "Anmelden" in the title list of the drawer
        // test.
        tapDrawerItem(activity, 2);
        ((EditText) activity.findViewById(R.id.e_mail)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText("secret1");
        tap(activity, activity.findViewById(R.id.login));
        // Login answers asynchronously; the success toast marks the moment the drawer has switched
        // to a registered user's entries.
        Host.idleUntil(() -> "Anmeldung erfolgreich".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // After login the same positions lead elsewhere: 1 to the trips and 2 to the profile, so
        // the entries depend on the account's state.
        tapDrawerItem(activity, 1);
        assertEquals("Meine Wege", Host.title(activity));
        tapDrawerItem(activity, 2);
        assertEquals("Profil", Host.title(activity));
    }

    @Test
    public void backGoesThroughTheHistoryAndOpensTheDrawerAtItsStart() {
        MainActivity activity = Host.startMain().get();
        tapDrawerItem(activity, 1);
        // Registration opens its next screen, where the info text is no longer visible.
        tap(activity, activity.findViewById(R.id.register_user));
        assertFalse(Host.visibleTexts(activity).contains(activity.getString(R.string.register_info_text)));

        // The toolbar's navigation button acts as back within the history and brings the info text
        // back.
        tap(activity, navigationButton(activity));
        assertTrue(Host.visibleTexts(activity).contains(activity.getString(R.string.register_info_text)));

        // The registration info now stands twice at the end of the history; one back removes both.
        pressDeviceBack(activity);
        assertEquals("Check-E", Host.title(activity));
        assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START));

        // With only the start screen left in the history, back keeps the activity and opens the
        // drawer instead.
        pressDeviceBack(activity);
        assertTrue(drawer(activity).isDrawerOpen(GravityCompat.START));
        assertEquals("Check-E", Host.title(activity));
    }

    @Test
    public void theNextStartReopensTheLastScreenWithItsHistory() {
        // The controller is kept so the first activity can be taken through its lifecycle to the
        // end.
        ActivityController<MainActivity> first = Host.startMain();
        tapDrawerItem(first.get(), 1);
        // Pausing, stopping and destroying gives the activity the chance to store its history,
        // which the next start restores.
        first.pause().stop().destroy();

        MainActivity activity = Host.startMain().get();
        assertEquals("Registrierung", Host.title(activity));
        // The restored history still has the start screen below registration, so the navigation
        // button returns to it.
        tap(activity, navigationButton(activity));
        assertEquals("Check-E", Host.title(activity));
    }

    @Test
    public void backOnARestoredLoneScreenOpensTheDrawer() {
        // Seeds the stored history with a single entry, so the restored screen has nothing below
        // it; the commit is synchronous, so the value is in place before the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("SERVICE_STARTED", Context.MODE_PRIVATE)
                .edit().putString("CUSTOM_STACK", "[\"AGP\"]").commit();
        MainActivity activity = Host.startMain().get();
        // That lone entry restores as the info page.
        assertEquals("Info & AGB", Host.title(activity));

        // With nothing below the restored screen, back opens the drawer and leaves the title
        // unchanged.
        pressDeviceBack(activity);
        assertTrue(drawer(activity).isDrawerOpen(GravityCompat.START));
        assertEquals("Info & AGB", Host.title(activity));
    }

    @Test
    public void chargingPageShowsItsTextsAndItsButtonsOpenTheBrowser() {
        MainActivity activity = Host.startMain().get();
        // Position 3 is the charging page.
        tapDrawerItem(activity, 3);
        assertTrue(Host.visibleTexts(activity).contains(activity.getString(R.string.fragment_charge_text_above)));
        assertTrue(Host.visibleTexts(activity).contains(activity.getString(R.string.fragment_charge_text_below)));

        tap(activity, activity.findViewById(R.id.charge_amp_e_guide_btn));
        // Each button must start an ACTION_VIEW intent in the browsable category for exactly this
        // URL; the intents are taken in the order the buttons were tapped.
        assertBrowserOpened(activity, "http://www.ev-portal.example/e-guide/");
        tap(activity, activity.findViewById(R.id.charge_e_chargestation_finder_btn));
        assertBrowserOpened(activity, "http://www.ev-portal.example/e-tankstellen/");
    }

    @Test
    public void infoPageShowsTheAboutPageVersionAndLicences() {
        MainActivity activity = Host.startMain().get();
        // Position 4 is the info page.
        tapDrawerItem(activity, 4);
        WebView page = activity.findViewById(R.id.fragment_about_url_wv);
        // Robolectric's WebView shadow records the URL it was asked to load, so the check needs no
        // page content.
        assertEquals(activity.getString(R.string.about_url), shadowOf(page).getLastLoadedUrl());
        assertTrue(Host.visibleTexts(activity).contains("Version 1.0.17 (Build 2016.07.21 10:28)"));
        TextView licences = activity.findViewById(R.id.fragment_about_licenses_tv);
        assertTrue(licences.isShown());
        assertTrue(licences.getText().toString().startsWith("Verwendete Bibliotheken"));
    }

    @Test
    public void crashReportingIsSetUpAtStartAsTheAppSays() {
        Host.startMain();
        // Starting the activity alone must make ACRA's reporter the default uncaught-exception
        // handler, which shows the setup runs during start.
        assertSame(ACRA.getErrorReporter(), Thread.getDefaultUncaughtExceptionHandler());
        assertEquals("https://crash-reports.example/amp-tms/android", ACRA.getConfig().formUri());
    }

    // ---- helpers ----

    private static DrawerLayout drawer(MainActivity activity) {
        return activity.findViewById(R.id.drawer_layout);
    }

    private static void tap(MainActivity activity, View view) {
        // performClick calls the listener right away; the animate that follows lets any drawer
        // movement and posted work complete.
        view.performClick();
        animate(activity);
    }

    /**
     * Moves the clock on 0.7 s, longer than a drawer's slide, and draws the window once: the slide
     * moves where the window is drawn (DrawerLayout.computeScroll), and Robolectric's window itself
     * draws nothing. Then the main looper runs (the slide's end, the click debouncing).
     */
    private static void animate(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Robolectric's clock only moves when it is advanced explicitly, so without this step the
        // slide would stay at its start.
        ShadowSystemClock.advanceBy(Duration.ofMillis(700));
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapDrawerItem(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list_view_drawer);
        // Robolectric's ListView shadow fires the item click for this position as the list's
        // item-click listener would receive it.
        shadowOf(list).performItemClick(position);
        animate(activity);
    }

    /** The toolbar's navigation button (menu icon or back arrow). */
    private static View navigationButton(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Returns the first ImageButton child of the toolbar, which is taken as the navigation
        // button; the test fails if there is none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    private static void pressDeviceBack(MainActivity activity) {
        // Both down and up are sent, since an activity handles the back key on key up and a lone
        // down would not trigger back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        animate(activity);
    }

    private static void assertBrowserOpened(MainActivity activity, String url) {
        // Takes the next started intent recorded by Robolectric, so each call consumes one launch
        // in the order they happened.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(url, intent.getDataString());
    }
}
