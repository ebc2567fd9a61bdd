/*
 * Tests MainActivity's campaign features in Robolectric on a tall screen (h1200dp), so every card
 * of a list is laid out at once. Through Host, the tests first set up accounts, trips and joins on
 * the server and store the credentials the app logs in with. Each scenario starts the activity and
 * waits for asynchronous answers by polling log lines, toasts, dialogs or visible texts with
 * Host.idleUntil. It then checks the screen, and at times what the server reports back. The
 * SERVICE_STARTED preferences hold the TIMESTAMP the new-challenge notice is based on. A static
 * page index is reset around every test.
 */
package com.quavatra.android.trackmyself;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.adapters.AllCampaignsAdapter;
import com.quavatra.android.trackmyself.adapters.JoinedCampaignsAdapter;
import com.quavatra.android.trackmyself.fragments.FavouritesCampaignsContainerFragment;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.JoinCampaign;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Campaign ("Challenge") jobs through MainActivity against the backend stand-in: the new-challenge
 * notice at start, the Challenges tab, and a campaign's details with join and leave.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ChallengesTest {

    /**
     * Shared password for every account these tests register.
     */
    private static final String PASSWORD = "geheim-123";

    /**
     * Statics outlive a test in this sandbox: the home pager's page would open the next home on
     * the Challenges tab.
     */
    @Before
    @After
    public void resetStatics() throws Exception {
        // The page index is a private static field, so it is reached by reflection and written
        // with a null target; 0 selects the first tab of home.
        Field page = FavouritesCampaignsContainerFragment.class.getDeclaredField("favouritesPage");
        page.setAccessible(true);
        page.setInt(null, 0);
    }

    /* ------------------------------------------------------------ job 1: new challenge notice */

    @Test
    public void newChallengeNoticeShowsWhenCampaignsAreNewerAndOkStoresTheTime() {
        // Last confirmed ten days ago, before the Pendler-Challenge was published (7 days ago).
        String earlier = ISO8601Utils.format(new Date(System.currentTimeMillis() - 10 * 86_400_000L), true);
        // The stored time lies before the campaign's publish time, so the start's campaign query
        // finds something newer and raises the notice.
        prefs().edit().putString("TIMESTAMP", earlier).commit();

        Host.startMain();
        // The notice comes after an asynchronous campaign answer, so the test polls until a dialog
        // exists and is showing.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Neue Challenge wurde hinzugef\u00fcgt!", text(notice, android.R.id.message));

        // The neutral button closes the notice and replaces TIMESTAMP with a later time.
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.settle();
        assertFalse(notice.isShowing());
        String stored = prefs().getString("TIMESTAMP", "");
        // The stored and earlier strings are compared as text, which matches time order when both
        // use the same ISO 8601 layout and zone.
        assertTrue(stored.compareTo(earlier) > 0);

        // The next start sends the confirmed time: nothing newer, no notice.
        Host.startMain();
        // Waiting for the second successful campaign answer covers this start; the shown-dialog
        // count stays at the single notice from the first start.
        awaitCampaignNotices(2);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void firstStartStoresAndSendsTheCurrentTimeWithoutNotice() {
        // The time is read before the start so the stored value can be bounded from below.
        long before = System.currentTimeMillis();
        Host.startMain();
        awaitCampaignNotices(1);
        String stored = prefs().getString("TIMESTAMP", "");
        // The one-second slack lets the stored time lie up to 1000 ms below the reading; the
        // stored string is the failure message.
        assertTrue(stored, parse(stored) >= before - 1000);
        // Without any stored time, the first start shows no dialog at all.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /* ------------------------------------------------------------ job 2: Challenges tab */

    @Test
    public void challengesTabShowsEveryCampaignWithItsState() throws Exception {
        String email = Host.uniqueEmail();
        // registeredUser returns a session that the helpers below use for direct server calls.
        String session = Host.registeredUser(email, PASSWORD, null);
        // Qualifying for and joining the Stadt-Challenge, and joining the Pendler-Challenge, gives
        // three different overlay states next to the ended Frühlings-Challenge.
        qualifyForStadtChallenge(session);
        join(session, "stadt-challenge");
        join(session, "pendler-challenge");
        // Stores the credentials so the app logs in as this user when it starts.
        Host.storeRegisteredUser(email, PASSWORD);

        MainActivity activity = Host.startMain().get();
        RecyclerView list = openChallengesTab(activity);

        // overlay returns the label of the shown overlay; each card must show exactly its own
        // state.
        assertEquals("Geschafft", overlay(card(list, "Stadt-Challenge")));
        assertEquals("Teilgenommen", overlay(card(list, "Pendler-Challenge")));
        assertEquals("Beendet", overlay(card(list, "Fr\u00fchlings-Challenge")));
        // The campaign image loads asynchronously, so the test waits for a drawable instead of
        // asserting it at once.
        Host.idleUntil(() -> ((android.widget.ImageView) card(list, "Stadt-Challenge").findViewById(R.id.cam_image)).getDrawable() != null);
        // With campaigns present, the list's empty-state text must not show.
        assertFalse(Host.visibleTexts(activity).contains("Zurzeit sind keine Challenges verf\u00fcgbar."));
    }

    @Test
    public void challengesTabLoadsAfterTheSessionIsRenewed() {
        MainActivity activity = Host.startMain().get();
        // Waits for the start's login to succeed and settles, so the cookie removal below happens
        // after a session exists.
        Host.idleUntil(() -> ShadowLog.getLogsForTag("LoginCallback").stream()
                .anyMatch(l -> l.msg.equals("onResponse: isSuccess: true")));
        Host.settle();
        // the session cookie is gone, as after the server ended the session
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        // The tab must still list campaigns, which needs the app to get a new session after the
        // cookie is gone; card fails the test if the Stadt card is missing.
        card(openChallengesTab(activity), "Stadt-Challenge");
    }

    @Test
    public void withoutCampaignsTheListShowsItsFooterText() {
        MainActivity activity = Host.startMain().get();
        // A bare RecyclerView with an empty adapter replaces the activity's content, so only what
        // the adapter renders is visible.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new JoinedCampaignsAdapter(activity, new ArrayList<>(), null));
        activity.setContentView(list);
        Host.settle();
        // An empty list renders only its footer with this text.
        assertEquals(Collections.singletonList("Zurzeit sind keine Challenges verf\u00fcgbar."), Host.visibleTexts(activity));
    }

    /** A row or footer bound again, as a scrolled list reuses it, keeps nothing of its earlier state. */
    @Test
    public void rowsBoundAgainShowOnlyTheirOwnCampaignState() {
        MainActivity activity = Host.startMain().get();
        // Campaign A is joined and B is not; binding B into the row that showed A must clear
        // everything A set.
        List<Campaign> campaigns = Arrays.asList(new Gson().fromJson("[{\"referenceId\":\"a\",\"name\":\"A\","
                + "\"joined\":true},{\"referenceId\":\"b\",\"name\":\"B\"}]", Campaign[].class));
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        AllCampaignsAdapter all = new AllCampaignsAdapter(activity, campaigns, null);
        RecyclerView.ViewHolder row = all.onCreateViewHolder(parent, 0);
        // The same holder is bound twice, first to A and then to B, as a scrolled list reuses
        // rows.
        all.onBindViewHolder(row, 0);
        all.onBindViewHolder(row, 1);
        // Nothing of A may remain: the blue overlay is hidden and the note has no background.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.cam_image_overlay_blue_ll).getVisibility());
        assertNull(row.itemView.findViewById(R.id.note).getBackground());

        List<Campaign> shown = new ArrayList<>();
        JoinedCampaignsAdapter joined = new JoinedCampaignsAdapter(activity, shown, null);
        // Type 1 gives the footer holder; it is bound at position 0 of an empty list, then at
        // position 2 once two campaigns are in the shared list, where it must hide the empty-state
        // text.
        RecyclerView.ViewHolder footer = joined.onCreateViewHolder(parent, 1);
        joined.onBindViewHolder(footer, 0);
        shown.addAll(campaigns);
        joined.onBindViewHolder(footer, 2);
        assertEquals(View.GONE, footer.itemView.findViewById(R.id.campaign_no_campaigns_available_tv).getVisibility());
    }

    /* ------------------------------------------------------------ job 3: campaign details */

    @Test
    public void campaignDetailsJoinShowsTheEligibleTripsAndLeaveGoesHome() throws Exception {
        String email = Host.uniqueEmail();
        String session = Host.registeredUser(email, PASSWORD, null);
        // Only two trips, below the five the Stadt-Challenge asks for, so after the join the app
        // reports 5 - 2 = 3 trips missing.
        uploadTrip(session, 1);
        uploadTrip(session, 2);
        Host.storeRegisteredUser(email, PASSWORD);
        MainActivity activity = Host.startMain().get();
        RecyclerView list = openChallengesTab(activity);

        // Tapping a card's name opens the campaign's details.
        card(list, "Stadt-Challenge").findViewById(R.id.note).performClick();
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("Teilnehmen"));
        // The campaign as the server returns it supplies the expected description and dates.
        JsonElement stadt = campaign(session, "stadt-challenge");
        List<String> texts = Host.visibleTexts(activity);
        assertEquals("Stadt-Challenge", Host.title(activity));
        assertTrue(texts.contains(stadt.getAsJsonObject().get("description").getAsString()));
        // display turns the server's ISO date into dd.MM.yyyy, the form the screen shows.
        assertTrue(texts.contains("Beginn: " + display(stadt, "beginDate")));
        assertTrue(texts.contains("Ende: " + display(stadt, "endDate")));
        // These counts are the campaign's requirements (5 trips, 3 days), not the user's own
        // trips.
        assertEquals("5", text(activity, R.id.campaignDetailsEligibleTripsTv));
        assertEquals("3", text(activity, R.id.campaignDetailsMinDaysTv));

        activity.findViewById(R.id.joinBtn).performClick();
        // Joining first shows a terms dialog, and its positive button confirms the join.
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> "Sie nehmen jetzt an der Challenge teil.".equals(ShadowToast.getTextOfLatestToast()));
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("Ihnen fehlen noch 3 Wege f\u00fcr diese Challenge."));
        // Both uploaded trips appear in the details' trip list.
        assertEquals(2, trips(activity));
        // The server confirms the join on its own side.
        assertEquals(1, joined(session).size());

        View quit = activity.findViewById(R.id.joinBtn);
        assertEquals("Challenge verlassen", ((TextView) quit).getText().toString());
        quit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> "Check-E".equals(Host.title(activity)));
        assertEquals("Sie haben die Challenge verlassen.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, joined(session).size());
    }

    /** A join, and a change of vehicle once joined, carry the vehicle chosen for the campaign. */
    @Test
    public void joinAndChangeOfVehicleCarryTheChosenVehicle() {
        // The start gives the app a running activity for the manager to work in.
        Host.startMain();
        Campaign stadt = new Campaign();
        stadt.setReferenceId("stadt-challenge");
        EVehicle chosen = new EVehicle();
        chosen.setId(3);
        CampaignManager manager = new CampaignManager();
        manager.setCampaign(stadt);
        manager.setVehicle(chosen);
        // The one-element array lets the lambda record the JoinCampaign it receives; it is read
        // right after the call.
        JoinCampaign[] sent = new JoinCampaign[1];

        manager.joinCampaign(join -> sent[0] = join);

        // Checked in Gson's JSON form, so the serialized field name eVehicleId is what counts,
        // both for the join and for buildJoinCampaign.
        assertEquals(3, new Gson().toJsonTree(sent[0]).getAsJsonObject().get("eVehicleId").getAsLong());
        assertEquals(3, new Gson().toJsonTree(manager.buildJoinCampaign()).getAsJsonObject().get("eVehicleId").getAsLong());
    }

    @Test
    public void aJoinedCardOpensItsDetailsWithTheTripsAndTheFulfilledText() throws Exception {
        String email = Host.uniqueEmail();
        String session = Host.registeredUser(email, PASSWORD, null);
        qualifyForStadtChallenge(session);
        join(session, "stadt-challenge");
        Host.storeRegisteredUser(email, PASSWORD);
        MainActivity activity = Host.startMain().get();
        RecyclerView list = openChallengesTab(activity);

        // The image, not the name, is tapped here; both open the details.
        card(list, "Stadt-Challenge").findViewById(R.id.cam_image).performClick();
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("Sie haben genug Wege f\u00fcr diese Challenge gesammelt."));
        assertTrue(Host.visibleTexts(activity).contains("Challenge verlassen"));
        // The trip list fills asynchronously, so the test waits until all five trips are there.
        Host.idleUntil(() -> trips(activity) == 5);
        assertEquals(5, trips(activity));
    }

    @Test
    public void asGuestJoinLeadsToRegistrationAndAnEndedCampaignOffersOnlyItsExpiredButton() {
        MainActivity activity = Host.startMain().get();
        RecyclerView list = openChallengesTab(activity);
        // An ended campaign, opened as a guest.
        card(list, "Fr\u00fchlings-Challenge").findViewById(R.id.note).performClick();
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("Challenge beendet"));
        // An ended campaign hides both join buttons and leaves only its expired button.
        assertFalse(activity.findViewById(R.id.joinBtn).isShown());
        assertFalse(activity.findViewById(R.id.inactiveJoinBtn).isShown());

        activity.onBackPressed();
        // Back rebuilds the list, so it is awaited again before a card is looked up.
        RecyclerView again = awaitList(activity);
        card(again, "Stadt-Challenge").findViewById(R.id.note).performClick();
        // A guest sees the inactive join button, which asks for registration.
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("Teilnehmen (Registrierung n\u00f6tig)"));
        assertFalse(activity.findViewById(R.id.joinBtn).isShown());
        assertFalse(activity.findViewById(R.id.expiredChallengeBtn).isShown());
        // The inactive join leads to the registration screen.
        activity.findViewById(R.id.inactiveJoinBtn).performClick();
        Host.idleUntil(() -> "Registrierung".equals(Host.title(activity)));
    }

    @Test
    public void theTermsDialogLeadsToTheInfoPageWithoutJoining() throws Exception {
        String email = Host.uniqueEmail();
        String session = Host.registeredUser(email, PASSWORD, null);
        Host.storeRegisteredUser(email, PASSWORD);
        MainActivity activity = Host.startMain().get();
        RecyclerView list = openChallengesTab(activity);
        card(list, "Pendler-Challenge").findViewById(R.id.note).performClick();
        Host.idleUntil(() -> Host.visibleTexts(activity).contains("Teilnehmen"));

        activity.findViewById(R.id.joinBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idleUntil(() -> "Info & AGB".equals(Host.title(activity)));
        // The server shows no joined campaign, so this path never joins.
        assertEquals(0, joined(session).size());
    }

    /* ------------------------------------------------------------ helpers */

    private static android.content.SharedPreferences prefs() {
        // The same preferences file that holds the navigation history, here used for TIMESTAMP.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SERVICE_STARTED", Context.MODE_PRIVATE);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static long parse(String iso) {
        // Turns an ISO time with offset into epoch milliseconds, so it compares directly with
        // System.currentTimeMillis.
        return OffsetDateTime.parse(iso).toInstant().toEpochMilli();
    }

    /** Waits until MainActivity has had its n-th successful campaign list (E17) answer. */
    private static void awaitCampaignNotices(int n) {
        // Counts MainActivity's success lines over all starts within this test, so n is 1 for the
        // first start and 2 for the second.
        Host.idleUntil(() -> ShadowLog.getLogsForTag("MainActivity").stream()
                .filter(l -> l.msg.equals("onResponse: isSuccess: true")).count() >= n);
        Host.settle();
    }

    /** Opens tab 1 of home once the start's re-login has given the app its session. */
    private static RecyclerView openChallengesTab(MainActivity activity) {
        // The tab is selected only after the login succeeds, so the list request runs with a
        // session.
        Host.idleUntil(() -> ShadowLog.getLogsForTag("LoginCallback").stream()
                .anyMatch(l -> l.msg.equals("onResponse: isSuccess: true")));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        return awaitList(activity);
    }

    private static RecyclerView awaitList(MainActivity activity) {
        Host.idleUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.campaigns_list);
            // Waits for a shown list with more than one child, so a list that is still empty or
            // holds only one row is not taken.
            return list != null && list.isShown() && list.getChildCount() > 1;
        });
        return activity.findViewById(R.id.campaigns_list);
    }

    private static View card(RecyclerView list, String name) {
        // Only the rows laid out now are searched; the tall screen lets every card be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView note = list.getChildAt(i).findViewById(R.id.note);
            if (note != null && name.equals(note.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + name);
    }

    /** Rows in the details' trip list (the screen scrolls to show them all). */
    private static int trips(MainActivity activity) {
        RecyclerView.Adapter<?> rows = ((RecyclerView) activity.findViewById(R.id.trips_list_all)).getAdapter();
        // The adapter is null until the details have set one, which counts as no rows.
        return rows == null ? 0 : rows.getItemCount();
    }

    private static String overlay(View card) {
        int[] ids = {R.id.cam_image_overlay_green_ll, R.id.cam_image_overlay_blue_ll, R.id.cam_image_overlay_grey_ll};
        // Joins the labels of every shown overlay, so one shown overlay gives its label and none
        // gives an empty string.
        String shown = "";
        for (int id : ids) {
            View overlay = card.findViewById(id);
            if (overlay.isShown()) {
                // An overlay's label is the text of its first child.
                shown += ((TextView) ((android.view.ViewGroup) overlay).getChildAt(0)).getText();
            }
        }
        return shown;
    }

    private static String display(JsonElement campaign, String key) {
        // The first ten characters hold the yyyy-MM-dd part of the ISO value, which is reformatted
        // as dd.MM.yyyy; the time and zone are dropped.
        return LocalDate.parse(campaign.getAsJsonObject().get(key).getAsString().substring(0, 10))
                .format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    private static void join(String session, String campaign) {
        // Joins straight on the server with the vehicle id fixed at 2, without going through the
        // app.
        Host.ok(Host.call("POST", "user/campaign", session, "{\"referenceId\":\"" + campaign + "\",\"eVehicleId\":2}"));
    }

    private static JsonArray joined(String session) {
        return JsonParser.parseString(Host.ok(Host.call("GET", "user/campaign/joined", session, null))).getAsJsonArray();
    }

    private static JsonElement campaign(String session, String ref) {
        // Fails the test if the reference is not in the full campaign list.
        for (JsonElement c : JsonParser.parseString(Host.ok(Host.call("GET", "user/campaign/all", session, null))).getAsJsonArray()) {
            if (ref.equals(c.getAsJsonObject().get("referenceId").getAsString())) {
                return c;
            }
        }
        throw new AssertionError("no campaign " + ref);
    }

    /** Five tracked 3 km trips on three days: enough for the Stadt-Challenge (5 trips, 3 days, 2 km). */
    private static void qualifyForStadtChallenge(String session) {
        // Days 1, 1, 2, 2 and 3 give five trips on three different days.
        for (int daysAgo : new int[]{1, 1, 2, 2, 3}) {
            uploadTrip(session, daysAgo);
        }
    }

    private static void uploadTrip(String session, int daysAgo) {
        String ref = UUID.randomUUID().toString();
        // Nanoseconds are cut so the timestamp text has no fractional seconds.
        OffsetDateTime start = OffsetDateTime.now().minusDays(daysAgo).withNano(0);
        // Each trip lasts 10 minutes and covers 3000 m, i.e. 3 km, above the 2 km minimum;
        // addedManually false marks it as a tracked trip.
        String json = "{\"referenceId\":\"" + ref + "\",\"createdAt\":\"" + start + "\",\"stoppedAt\":\""
                + start.plusMinutes(10) + "\",\"distanceMeter\":3000,\"addedManually\":false}";
        Host.uploadTrip(session, JsonParser.parseString(json).getAsJsonObject());
    }
}
