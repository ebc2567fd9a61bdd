package com.quavatra.android.trackmyself.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.adapters.DrawerItem;
import com.quavatra.android.trackmyself.adapters.IconTextListAdapter;
import com.quavatra.android.trackmyself.fragments.CarsFragment;
import com.quavatra.android.trackmyself.fragments.FragmentEnum;
import com.quavatra.android.trackmyself.fragments.FragmentNavigator;
import com.quavatra.android.trackmyself.fragments.MenuEnum;
import com.quavatra.android.trackmyself.callbacks.CampaignListCallback;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.LifecycleListener;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsService;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import retrofit.Response;

/**
 * Main activity which manages the UI.
 */
public class MainActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnClickListener,  AdapterView.OnItemClickListener,
        CampaignListCallback, LifecycleListener {

    FragmentNavigator fragmentNavigator;
    TripUploader tripStore;
    LoginCallback apiService;
    AutoTripsService autoTripsService;
    VehicleSync vehicleManager;
    AppPreferences preferenceStore;
    UserAccountManager userManager;
    CampaignManager sessionManager;

    /**
     * Activity Views
     **/
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.left_drawer)
    RelativeLayout navigationDrawer;
    @Bind(R.id.list_view_drawer)
    ListView listViewDrawer;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.no_connection)
    RelativeLayout noConnection;
    @Bind(R.id.fragment_container)
    RelativeLayout frContainer;

    String currentDate;

    /**
     * Initializes the views, the injected components, the navigation drawer and the user.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before injection and before any toolbar or drawer call below, since
        // those fields are null until ButterKnife.bind runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // inject views
        ButterKnife.bind(this);

        // init mainActivity scoped comp
        Log.d("Activity", "initializing main activity component");
        // The activity component must be initialized with this activity before the main component
        // injects the fields used below. fragmentNavigator, preferenceStore and userManager are
        // null until then.
        AppHolder.GET.initActivityComponent(this);
        AppHolder.GET.getMainComponent().inject(this);

        setSupportActionBar(toolbar);
        // Titles show in toolbar_title (setToolbarTitle), so the Toolbar draws none of its own.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Toolbar navigation clicks go to onClick(View), which treats them as a back press.
        toolbar.setNavigationOnClickListener(this);
        fragmentNavigator.setActionBar(getSupportActionBar());

        listViewDrawer.setOnItemClickListener(this);

        // Registered here and removed in onDestroy, so trip-state changes are seen for the whole
        // life of the activity.
        preferenceStore.getPrefs().registerOnSharedPreferenceChangeListener(this);

        // Results come back through onOpened or onClosed. Those callbacks fill the drawer and load
        // the campaigns.
        userManager.loadUserOrCreateGuest(this);

        Logger.logMessage(this, " App started");
    }

    /**
     * Navigates to the DrawerItems
     *
     * @param parent   The AdapterView where the click happened
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the list
     * @param id       The row id of the item that was clicked
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the item order built in setNavigationDrawerItems. Both the guest and
        // the registered arrays must keep this order of five entries.
        if (position == 0) {
            fragmentNavigator.navigateTo(FragmentEnum.FAVOURITES_CHALLENGES_ND);
        } else if (position == 1) {
            // Guests get the registration info screen instead of trips.
            if (userManager.isGuest()) {
                fragmentNavigator.navigateTo(FragmentEnum.REGISTER_USER_INFO);
            } else {
                // Clears any vehicle filter before the trips screen opens.
                vehicleManager.setSelectedVehicle(null);
                fragmentNavigator.openTripsScreen();
            }
        } else if (position == 2) {
            if (userManager.isGuest()) {
                fragmentNavigator.navigateTo(FragmentEnum.SIGN_IN_FRAGMENT);
            } else {
                fragmentNavigator.navigateTo(FragmentEnum.PROFILE_CONTAINER_FRAGMENT);
            }
        } else if (position == 3) {
            fragmentNavigator.navigateTo(FragmentEnum.CHARGE_FRAGMENT);
        } else if (position == 4) {
            fragmentNavigator.navigateTo(FragmentEnum.ABOUT);
        }
        // Runs after every click, including positions above 4, which navigate nowhere.
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * Creates the Options menu.
     * menu_tms.xml is the menu definition of the menu
     *
     * @return true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tms, menu);
        // The navigator keeps the menu so fragments can show or hide its items later.
        fragmentNavigator.setMenu(menu);
        Logger.logMessage(this, " onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * If appBar menu is invoked it will handle the menu item click actions
     *
     * @param item The menu item that was selected.
     * @return the result of the superclass implementation
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Logger.logMessage(this, " onOptionsItemSelected:" + item);
        // The result of super is returned even for items handled here.
        switch (item.getItemId()) {
            case R.id.action_trip_add:
                fragmentNavigator.navigateTo(FragmentEnum.MANUAL_TRACK_FRAGMENT);
                break;
            case R.id.action_save_favourites:
                updateCarsFragment(true);
                fragmentNavigator.navigateTo(FragmentEnum.FAVOURITES_CHALLENGES);
                break;
            case R.id.action_car_change:
                // The loading state is shown on the current fragment before leaving it. It is only
                // applied when that fragment is a CarsFragment.
                updateCarsFragment(true);
                fragmentNavigator.onBackPressed(drawerLayout);
                // The car-change flag is cleared and all menu items hidden before navigating, so
                // the next screen starts with an empty action bar.
                preferenceStore.setShowCarChange(false);
                fragmentNavigator.setMenuItemsVisible(MenuEnum.DISABLE_ALL);
                fragmentNavigator.navigateByName("Challenge", "");
                break;
            case R.id.action_save_car_for_campaign:
                // Clears the campaign-save flag, hides the menu, then leaves the screen through
                // the navigator's back handling.
                preferenceStore.setShowCamSave(false);
                fragmentNavigator.setMenuItemsVisible(MenuEnum.DISABLE_ALL);
                fragmentNavigator.onBackPressed(drawerLayout);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If Activity is started and the trip service is running,
     * app informs this in the log
     */
    @Override
    protected void onStart() {
        if (preferenceStore.isStarted())
            Logger.logMessage(this, "activity started... keep service running");
        super.onStart();
        // Runs on every start, so the user is refreshed each time the activity becomes visible
        // again.
        refreshUser();
    }

    /**
     * Reloads the stored user into the user manager.
     */
    void refreshUser() {
        userManager.loadLastUser();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Info in the log if the activity was stopped.
     */
    @Override
    protected void onStop() {
        Logger.logMessage(this, "activity stopped!");
        super.onStop();
    }

    /**
     * Overwrites smartphone back button
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the activity directly. The navigator
        // decides what back means, including closing the drawer.
        Logger.logMessage(this, "smartphone back button pressed...");
        fragmentNavigator.onBackPressed(drawerLayout);
    }

    /**
     * Removes the {@code OnSharedPreferenceChangeListener}.
     * <p/>
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no preference callbacks reach this activity
        // after it is destroyed.
        preferenceStore.getPrefs().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Back button listener
     * Passes the back navigation to the fragment navigator.
     *
     * @param v dummy
     */
    @Override
    public void onClick(View v) {
        Logger.logMessage(this, "back button pressed...");
        fragmentNavigator.onBackPressed(drawerLayout);
    }

    /**
     * Shows the trip summary when the tracking service stopped
     * and the trip is to be kept.
     *
     * @param key Value of key of changed shared preference.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Logger.logMessage(this, "onSharedPreferenceChanged: " + key + " changed");
        // service stopped
        if (key.equals("STARTED")) {
            boolean started = sharedPreferences.getBoolean("STARTED", false);
            if (!started && preferenceStore.isKeepTrip()) fragmentNavigator.navigateTo(FragmentEnum.TRIP_SUMMARY_FRAGMENT);
        }
    }

    /**
     * Called when the user clicks the title in the tool bar.
     *
     * @param v the toolbar title
     */
    @OnClick(R.id.toolbar_title)
    public void openNavigationDrawer(View v) {
        drawerLayout.openDrawer(Gravity.LEFT);
        Logger.logMessage(this, " drawer opened");
    }

    /**
     * Called once the user was processed: restores the navigation state,
     * sets the drawer items and loads the campaigns.
     */
    @Override
    public void onOpened() {
        Logger.logMessage(this, "userProcessed...");
        fragmentNavigator.restoreState();
        // The drawer items depend on whether the last user is a guest.
        setNavigationDrawerItems(userManager.loadLastUser().isGuestAccount());
        // Campaigns are loaded only after the user is processed, because the request depends on
        // the session set up here.
        loadCampaigns(this);
    }

    /**
     * Sets the drawer items for the last user (guest if there is none)
     * and shows the favourite challenges.
     */
    @Override
    public void onClosed() {
        // With no stored user, the guest drawer items are shown.
        if (userManager.loadLastUser() == null)
            setNavigationDrawerItems(true);
        else
            setNavigationDrawerItems(userManager.loadLastUser().isGuestAccount());
        fragmentNavigator.navigateTo(FragmentEnum.FAVOURITES_CHALLENGES);
    }


    /**
     * Returns true if network connection is available
     *
     * @return true if an active network is connected or connecting
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means there is no network at all, so this returns false.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnectedOrConnecting();
    }

    /**
     * Sets the navigation drawer item based on the user state (guest/signed in)
     */
    public void setNavigationDrawerItems(boolean isGuestAccount) {
        // Each string array needs at least five entries, or indexing throws
        // ArrayIndexOutOfBoundsException. The icon order must match the positions in onItemClick.
        if (isGuestAccount) {
            DrawerItem[] dItem = new DrawerItem[5];
            dItem[0] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_guest)[0], R.drawable.icon_sidebar_overview);
            dItem[1] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_guest)[1], R.drawable.icon_sidebar_mytrips);
            dItem[2] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_guest)[2], R.drawable.icon_sidebar_profile);
            dItem[3] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_guest)[3], R.drawable.icon_sidebar_laden);
            dItem[4] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_guest)[4], R.drawable.icon_sidebar_info);
            IconTextListAdapter adapter = new IconTextListAdapter(this, R.layout.custom_drawer_item, dItem);
            listViewDrawer.setAdapter(adapter);
        } else {
            DrawerItem[] dItem = new DrawerItem[5];
            dItem[0] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_registered)[0], R.drawable.icon_sidebar_overview);
            dItem[1] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_registered)[1], R.drawable.icon_sidebar_mytrips);
            dItem[2] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_registered)[2], R.drawable.icon_sidebar_profile);
            dItem[3] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_registered)[3], R.drawable.icon_sidebar_laden);
            dItem[4] = new DrawerItem(getResources().getStringArray(R.array.navigation_drawer_options_registered)[4], R.drawable.icon_sidebar_info);
            IconTextListAdapter adapter = new IconTextListAdapter(this, R.layout.custom_drawer_item, dItem);
            listViewDrawer.setAdapter(adapter);
        }
    }


    /**
     * Sets the title of the toolbar
     *
     * @param title string title
     */
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * Shows the loadingstate page
     *
     * @param flag flag
     */
    public void updateCarsFragment(boolean flag) {
        try {
            // Any current fragment that is not a CarsFragment throws ClassCastException. That
            // exception is logged and ignored, so the call then has no effect.
            CarsFragment fragment = (CarsFragment) fragmentNavigator.getCurrentFragment();
            fragment.showLoading(flag);
        } catch (ClassCastException cce) {
            Logger.logException(this, cce);
        }
    }


    /**
     * currentDate is kept in a field so that NewChallengeDialogListener can store it as the
     * timestamp once the user confirms.
     */
    void loadCampaigns(CampaignListCallback listener) {
        CampaignsCallback callback = new CampaignsCallback(this, listener);
        currentDate = com.google.gson.internal.bind.util.ISO8601Utils.format(new Date(System.currentTimeMillis()), true);
        // On first use no timestamp is stored, so the current date is saved and sent. Afterwards
        // the stored timestamp is sent unchanged until the dialog is confirmed.
        if (preferenceStore.getTimestamp().equals(""))
            preferenceStore.setTimestamp(currentDate);
        apiService.getApi().listCampaigns(preferenceStore.getTimestamp()).enqueue(callback);
    }


    /**
     * Maps a response to a status code. A 401 whose error body contains "Authentication Failed:
     * Bad credentials" becomes 402, any other 401 stays 401, and other codes pass through (e.g.
     * 500 gives 500).
     */
    int processResponse(Response<?> response) {
        Logger.logMessage(this, "onResponse: message: " + response.message());
        String errorMessage = "";
        // The error body is read once into errorMessage and reused below. If reading fails,
        // errorMessage stays empty and a 401 remains 401.
        if (response.errorBody() != null)
            try {
                errorMessage = response.errorBody().string();
            } catch (IOException e) {
                Logger.logMessage(this, "IOException " + e);
            }
        Logger.logMessage(this, "onResponse: isSuccess: " + response.isSuccess());
        Logger.logMessage(this, "onResponse: errorBody: " + errorMessage);
        Logger.logMessage(this, "onResponse: errorBody: indexOf(\"Bad credentials\"): " + errorMessage.indexOf("Bad credentials"));
        int status;
        if (response.code() == 401) {
            if (errorMessage.contains("Authentication Failed: Bad credentials")) {
                Logger.logMessage(this, "onResponse: errorBody: Bad credentials are present: ");
                status = 402;
            } else {
                status = 401;
            }
        } else {
            status = response.code();
        }
        return status;
    }


    @Override
    public void onCampaignsLoaded(List<Campaign> campaignList) {
        // The listener only reacts to the neutral button. Confirming it stores currentDate as the
        // new campaign timestamp.
        DialogInterface.OnClickListener listener = new NewChallengeDialogListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Neue Challenge wurde hinzugef\u00fcgt!")
                .setNeutralButton("OK", listener)
                .setCancelable(false)
                .show();
    }



}
