/*
 * Switches the single fragment shown in the activity's fragment container and keeps its own back
 * history as a list of FragmentEnum entries instead of the framework back stack. navigateTo and
 * navigateByName show a fragment through showFragment, set the toolbar title and up indicator, and
 * append an entry. navigateTo also saves the list to AppPreferences so that restoreState can
 * rebuild the screen later. onBackPressed drops the last entry and replays the one before it, or
 * opens the drawer. Until setMenu and setActionBar are called, menu and up-indicator changes are
 * skipped.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

public class FragmentNavigator {

    /**
     * Set by setMenu. While null, setMenuItemsVisible does nothing.
     */
    private Menu menu;
    /**
     * Back history, with the shown screen as the last entry. Entries may repeat, and marker
     * entries such as FROM_CAT_E_VEHICLES record screens opened by navigateByName.
     */
    private LinkedList<FragmentEnum> history;
    private android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Holds only the latest transaction, because each showFragment call begins a new one.
     */
    private android.support.v4.app.FragmentTransaction transaction;
    /**
     * Set through setActionBar. While it is null, setUpNavigation neither changes icons nor clears
     * the history.
     */
    private android.support.v7.app.ActionBar actionBar;
    MainActivity activity;
    /**
     * The fragment last passed to showFragment, set even when its commit throws. Null before the
     * first call.
     */
    private BaseFragment currentFragment;
    AppPreferences fragmentStateStore;
    CampaignManager campaignManager;
    VehicleSync vehicleSync;

    /**
     * The list is kept by reference, so changes here show in the caller's list unless restoreState
     * later swaps it out.
     */
    public FragmentNavigator(android.support.v4.app.FragmentManager fragmentManager, LinkedList<FragmentEnum> history) {
        this.fragmentManager = fragmentManager;
        this.history = history;
        // Injection fills activity, fragmentStateStore, campaignManager and vehicleSync. Every
        // navigation path uses at least one of them.
        AppHolder.GET.getMainComponent().inject(this);
    }

    /**
     * Every call first hides all menu items, so a case that wants an item shown, such as TRIP_ADD,
     * turns it on again afterwards. The _ND variants clear history themselves, so they end with
     * only their own entry even when actionBar is null and setUpNavigation(false) skips its clear.
     * Entries with no case here, such as CAMPAIGN_DETAILS, show no fragment but are still appended
     * and saved.
     */
    public void navigateTo(FragmentEnum fragment) {

        setMenuItemsVisible(MenuEnum.DISABLE_ALL);

        switch (fragment) {
            case FAVOURITES_CHALLENGES:
                showFragment(new FavouritesCampaignsContainerFragment(), "Check-E");
                setUpNavigation(false);
                break;
            case FAVOURITES_CHALLENGES_ND:
                showFragment(new FavouritesCampaignsContainerFragment(), "Check-E");
                setUpNavigation(false);
                history.clear();
                break;
            case ALL_CAMPAIGNS:
                showFragment(new AllCampaignsFragment(), "Alle Challenges");
                setUpNavigation(true);
                break;
            case MANUAL_TRACK_FRAGMENT:
                showFragment(new ManualTripFragment(), "Weg hinzufügen");
                setUpNavigation(true);
                break;
            case CATEGORY_E_VEHICLES_FRAGMENT:
                showFragment(new CarsCategoryFragment(), "E-Fahrzeuge");
                setUpNavigation(true);
                break;
            case CARS_CAMPAIGN:
                showFragment(new CarsCampaignsFragment(), "E-Fahrzeuge");
                setUpNavigation(true);
                break;
            case CARS_CAMPAIGN_CHANGE:
                showFragment(new CarsCampaignsFragment(), "E-Fahrzeuge");
                setUpNavigation(true);
                break;
            case TRIP_SUMMARY_FRAGMENT:
                showFragment(new TripSummaryFragment(), "Zusammenfassung");
                setUpNavigation(true);
                break;
            case CAPABILITY_TRIPS_FRAGMENT:
                showFragment(new TripsCapabilityFragment(), "Meine Wege");
                setUpNavigation(true);
                setMenuItemsVisible(MenuEnum.TRIP_ADD);
                break;
            case CAPABILITY_TRIPS_FRAGMENT_ND:
                showFragment(new TripsCapabilityFragment(), "Meine Wege");
                history.clear();
                setUpNavigation(false);
                setMenuItemsVisible(MenuEnum.TRIP_ADD);
                break;
            case ALL_TRIPS_FRAGMENT:
                showFragment(new AllTripsFragment(), "Meine Wege");
                setUpNavigation(true);
                setMenuItemsVisible(MenuEnum.TRIP_ADD);
                break;
            case ALL_TRIPS_FRAGMENT_ND:
                showFragment(new AllTripsFragment(), "Meine Wege");
                history.clear();
                setUpNavigation(false);
                setMenuItemsVisible(MenuEnum.TRIP_ADD);
                break;
            case CAR_DETAILS_FRAGMENT:
                // An empty string goes to both the fragment tag and setToolbarTitle.
                showFragment(new CarDetailsFragment(), "");
                setUpNavigation(true);
                break;
            case PROFILE_CONTAINER_FRAGMENT:
                showFragment(new ProfileContainerFragment(), "Profil");
                setMenuItemsVisible(MenuEnum.DISABLE_ALL);
                setUpNavigation(false);
                break;
            case REGISTER_USER_INFO:
                showFragment(new RegisterInfoFragment(), "Registrierung");
                setUpNavigation(true);
                break;
            case REGISTER_USER:
                showFragment(new RegisterUserFragment(), "Registrierung");
                setUpNavigation(true);
                break;
            case REGISTER_USER_SUCCESS:
                showFragment(new RegisterUserSuccessFragment(), "Registrierung");
                setUpNavigation(true);
                break;
            case SIGN_IN_FRAGMENT:
                showFragment(new SignInFragment(), "Anmelden");
                setUpNavigation(false);
                break;
            case SIGN_IN_SIMPLE_FRAGMENT:
                showFragment(new SignInSimpleFragment(), "Anmelden");
                setUpNavigation(false);
                break;
            case CHARGE_FRAGMENT:
                showFragment(new ChargeFragment(), "Förderung und Laden");
                setUpNavigation(false);
                break;
            case ABOUT:
                showFragment(new AboutFragment(), "Info & AGB");
                setUpNavigation(false);
                break;
            // Same screen as ABOUT. When an action bar is set, this case shows the back arrow and
            // keeps history, where ABOUT shows the menu icon and clears it.
            case AGP:
                showFragment(new AboutFragment(), "Info & AGB");
                setUpNavigation(true);
                break;
        }
        // This append comes after the switch, so a screen that called setUpNavigation(false) ends
        // up as the only entry. Starting from [FAVOURITES_CHALLENGES], navigateTo(ALL_CAMPAIGNS)
        // and then navigateTo(TRIP_SUMMARY_FRAGMENT) give [FAVOURITES_CHALLENGES, ALL_CAMPAIGNS,
        // TRIP_SUMMARY_FRAGMENT].
        history.add(fragment);
        // navigateByName does not save, so its marker entries reach storage only on the next
        // navigateTo.
        fragmentStateStore.setCustomStack(history);
    }

    /**
     * Opens screens that need a data argument, chosen by exact match on fragmentName. Any other
     * name does nothing. Each branch appends a marker that onBackPressed recognises so it can
     * replay the same call. Menu items are not reset here, and the history is not saved.
     */
    public void navigateByName(String fragmentName, String data) {

        if (fragmentName.equals("E-Fahrzeuge")) {
            CarsFragment carsFragment = new CarsFragment();
            carsFragment.setCategory(data);
            // The category string also becomes the title and tag. This branch leaves the up
            // indicator as the previous screen set it.
            showFragment(carsFragment, data);

            history.add(FragmentEnum.FROM_CAT_E_VEHICLES);

        } else if (fragmentName.equals("Informationen anfordern")) {

            OrderMaterialsFragment orderMarketingMaterialsFragment = new OrderMaterialsFragment();
            orderMarketingMaterialsFragment.setInterest(data);
            setUpNavigation(true);
            showFragment(orderMarketingMaterialsFragment, "Informationen anfordern");
            history.add(FragmentEnum.ORDER_MARKETING_MATERIALS_FRAGMENT);

        } else if (fragmentName.equals("Challenge")) {
            // Only the title comes from data. The fragment itself is given nothing here.
            showFragment(new CampaignDetailsFragment(), data);
            setUpNavigation(true);
            history.add(FragmentEnum.CAMPAIGN_DETAILS);

        }
    }

    /**
     * Replaces whatever fills fragment_container, using title as both the fragment tag and the
     * toolbar title.
     */
    private void showFragment(BaseFragment fragment, String title) {

        currentFragment = fragment;
        transaction = fragmentManager.beginTransaction();
        transaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.fragment_container, fragment, title);
        // Back navigation runs through history and onBackPressed, not through the framework back
        // stack.
        transaction.disallowAddToBackStack();
        try {
            // If the commit throws, for example with IllegalStateException after the activity has
            // saved its state, the exception is only logged. currentFragment and the toolbar title
            // still change.
            transaction.commit();
        } catch (Exception e) {
            Logger.logException(this, e);
        }
        activity.setToolbarTitle(title);
    }

    /**
     * Clears the current list, then adopts the stored stack only if it is non-null and non-empty;
     * otherwise favourites are shown. navigateTo appends the last entry again, so a stored
     * [FAVOURITES_CHALLENGES, ALL_CAMPAIGNS] becomes [FAVOURITES_CHALLENGES, ALL_CAMPAIGNS,
     * ALL_CAMPAIGNS]. onBackPressed then removes both copies together.
     */
    public void restoreState() {

        history.clear();

        if (fragmentStateStore.getCustomStack() != null && !fragmentStateStore.getCustomStack().isEmpty()) {
            // From here on, history may be a different list from the one passed to the
            // constructor.
            history = fragmentStateStore.getCustomStack();
        }

        if (!history.isEmpty()) {
            navigateTo(history.getLast());
        } else {
            navigateTo(FragmentEnum.FAVOURITES_CHALLENGES);
        }


    }

    /**
     * Home-as-up stays enabled either way, and value picks the icon. true shows the back arrow and
     * keeps history. false shows the menu icon and clears history, so the next appended entry is
     * the only one.
     */
    public void setUpNavigation(boolean value) {

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(value);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_white_24dp);

            if (!value) {
                history.clear();
                actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);

            }
        }
    }

    /**
     * Removes every copy of the current entry and shows the entry that is then last; navigateTo or
     * navigateByName appends that entry again. The keyboard is hidden whatever the outcome.
     */
    public void onBackPressed(DrawerLayout drawer) {

        try {

            // Needs an entry other than the last one. With one or none, or only copies of the last,
            // there is nothing to return to, and only the drawer call runs, which is skipped for a
            // null drawer.
            if (history != null && !history.isEmpty() && Collections.frequency(history, history.getLast()) < history.size()) {

                FragmentEnum currentFragment = null;
                // This walk ends on the last entry, the same value getLast returns.
                Iterator<FragmentEnum> itr = history.iterator();  // will return a 'fail-fast' iterator
                while (itr.hasNext()) {
                    currentFragment = itr.next();
                }

                // Removes every entry equal to the last one, not just the tail, so [ALL_CAMPAIGNS,
                // TRIP_SUMMARY_FRAGMENT, ALL_CAMPAIGNS] becomes [TRIP_SUMMARY_FRAGMENT]. Removing
                // through the iterator matters here: removing from the list during iteration would
                // make the fail-fast iterator throw ConcurrentModificationException.
                itr = history.iterator();  // will return a 'fail-fast' iterator
                while (itr.hasNext()) {
                    final FragmentEnum next = itr.next();
                    if (currentFragment == next) {
                        itr.remove();
                    }
                }

                // An entry other than the last one is left. For example, [FAVOURITES_CHALLENGES, ALL_CAMPAIGNS,
                // MANUAL_TRACK_FRAGMENT] leaves ALL_CAMPAIGNS last, which navigateTo then appends
                // again.
                FragmentEnum fragmentEnum = history.getLast();

                // Marker entries are replayed through navigateByName, which appends the marker
                // again.
                if (fragmentEnum == FragmentEnum.FROM_CAT_E_VEHICLES) {
                    // The category is read back from AppPreferences, and + "" turns it into the
                    // String that navigateByName expects.
                    navigateByName("E-Fahrzeuge", fragmentStateStore.getCategory() + "");
                } else if (fragmentEnum == FragmentEnum.ORDER_MARKETING_MATERIALS_FRAGMENT) {
                    // The interest passed is the literal "title", not a stored value.
                    navigateByName("Informationen anfordern", "title");
                } else if (fragmentEnum == FragmentEnum.CAMPAIGN_DETAILS) {
                    // Any exception while reading the campaign name, such as from a null campaign,
                    // falls back to favourites.
                    try {
                        navigateByName("Challenge", campaignManager.getCampaign().getName());
                    } catch (Exception e) {
                        navigateTo(FragmentEnum.FAVOURITES_CHALLENGES);
                        Logger.logException(this, e);
                    }
                } else if (fragmentEnum == FragmentEnum.ALL_CAMPAIGNS) {
                    navigateTo(history.getLast());
                } else {
                    navigateTo(history.getLast());
                }

            } else {
                if (drawer != null)
                    drawer.openDrawer(Gravity.LEFT);
            }
        } catch (Exception e) {
            // Any exception calls ProcessPhoenix with the application context and is logged.
            ProcessPhoenix.triggerRebirth(activity.getApplicationContext());
            Logger.logException(this, e);
        }

        hideKeyboard();

    }

    /**
     * SHOW_ALL and DISABLE_ALL set every item. Each other value only makes the item with its id
     * visible and hides nothing, so it adds to what is already shown. Since navigateTo hides
     * everything first, CAPABILITY_TRIPS_FRAGMENT ends with only action_trip_add visible.
     */
    public void setMenuItemsVisible(MenuEnum menuEnum) {

        if (menu != null) {

            int id;
            MenuItem item;

            switch (menuEnum) {

                case SHOW_ALL:
                    for (int i = 0; i < menu.size(); i++)
                        menu.getItem(i).setVisible(true);
                    break;

                case DISABLE_ALL:
                    for (int i = 0; i < menu.size(); i++)
                        menu.getItem(i).setVisible(false);
                    break;

                case CAR_CHANGE:
                    for (int i = 0; i < menu.size(); i++) {
                        item = menu.getItem(i);
                        id = item.getItemId();
                        if (id == R.id.action_car_change)
                            menu.getItem(i).setVisible(true);
                    }
                    break;

                case CARS_CAMPAIGN_SAVE:
                    for (int i = 0; i < menu.size(); i++) {
                        item = menu.getItem(i);
                        id = item.getItemId();
                        if (id == R.id.action_save_car_for_campaign)
                            menu.getItem(i).setVisible(true);
                    }
                    break;

                case EDIT_USER_PROFILE:
                    for (int i = 0; i < menu.size(); i++) {
                        item = menu.getItem(i);
                        id = item.getItemId();
                        if (id == R.id.action_edit_user_profile)
                            menu.getItem(i).setVisible(true);
                    }
                    break;

                case EDIT_USER_CAR:
                    for (int i = 0; i < menu.size(); i++) {
                        item = menu.getItem(i);
                        id = item.getItemId();
                        if (id == R.id.action_edit_user_car)
                            menu.getItem(i).setVisible(true);
                    }
                    break;

                case ADD_USER_CAR:
                    for (int i = 0; i < menu.size(); i++) {
                        item = menu.getItem(i);
                        id = item.getItemId();
                        if (id == R.id.action_add_user_car)
                            menu.getItem(i).setVisible(true);
                    }
                    break;

                case CARS_SELECTION_SAVE:
                    for (int i = 0; i < menu.size(); i++) {
                        item = menu.getItem(i);
                        id = item.getItemId();
                        if (id == R.id.action_save_favourites)
                            menu.getItem(i).setVisible(true);
                    }
                    break;

                case TRIP_ADD:
                    for (int i = 0; i < menu.size(); i++) {
                        item = menu.getItem(i);
                        id = item.getItemId();
                        if (id == R.id.action_trip_add)
                            menu.getItem(i).setVisible(true);
                    }
                    break;
            }
        }

    }

    public void setActionBar(android.support.v7.app.ActionBar actionBar) {

        this.actionBar = actionBar;
    }

    /**
     * Items start hidden until a navigation call shows some.
     */
    public void setMenu(Menu menu) {

        this.menu = menu;
        setMenuItemsVisible(MenuEnum.DISABLE_ALL);

    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Both targets are _ND variants, so history restarts with the trips screen as its only entry.
     * The choice is made after restoreVisibleVehicles has run.
     */
    public void openTripsScreen() {
        vehicleSync.restoreVisibleVehicles();
        if (vehicleSync.hasVisibleVehicles())
            navigateTo(FragmentEnum.CAPABILITY_TRIPS_FRAGMENT_ND);
        else
            navigateTo(FragmentEnum.ALL_TRIPS_FRAGMENT_ND);
    }

    /**
     * Uses the window token of the activity's content view. When that view is absent, nothing is
     * hidden.
     */
    public void hideKeyboard() {
        View view = activity.findViewById(android.R.id.content);

        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
