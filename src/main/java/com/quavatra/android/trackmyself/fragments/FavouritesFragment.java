/*
 * Shows the user's favourite vehicles and their savings. loadFavourites enqueues a Retrofit call
 * that is answered in onResponse. On 200 the list goes into preferences and the vehicle cache, the
 * recycler view is filled, and non-guests then request capabilities through a separate callback
 * object. A 401 starts a session login whose result comes to onUserLoaded, which repeats either
 * the favourites or the capabilities request depending on refreshPending. applyCapabilities adds
 * each capability's estimated-minus-actual CO2 and cost to the matching favourite.
 * updateStatistics derives total and last-week kilometres and trip counts from allTrips for the
 * header text built in populateRecyclerView.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.adapters.FavouritesAdapter;
import com.quavatra.android.trackmyself.callbacks.VehicleSelectionCallback;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.utils.TimeFormat;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.StringCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.Capability;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FavouritesFragment extends BaseFragment implements VehicleSelectionCallback, StringCallback, UserCallback,
        Callback<EVehicle[]> {

    @Bind(R.id.wait)
    RelativeLayout wait;
    @Bind(R.id.e_factor_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.no_connection)
    RelativeLayout noConnection;
    @Bind(R.id.no_favorites)
    RelativeLayout noFavorites;
    @Bind(R.id.show_categories)
    Button showCategories;

    /**
     * These fields are filled by the injection in onStart, which runs before onResume uses
     * vehicleCache.
     */
    FragmentNavigator navigator;
    TripSender tripSender;
    UserAccountManager sessionManager;
    VehicleSync vehicleCache;
    TripUploader tripManager;
    AppPreferences favouritesHelper;
    LoginCallback apiService;

    private boolean internetAvailable;
    /**
     * Kept so cancelLoading can cancel the favourites request that is still in flight.
     */
    private Call<EVehicle[]> vehiclesCall;
    final String logTag = getClass().getSimpleName();
    /**
     * True while the favourites request is the one a re-login should repeat. loadCapabilities sets
     * it to false, so a later re-login repeats the capabilities request instead.
     */
    boolean refreshPending = true;
    /**
     * allTrips and vehicles must be set before updateStatistics runs, since it reads both without
     * null checks.
     */
    List<Trip> allTrips;
    List<Trip> weekTrips;
    List<EVehicle> vehicles;
    /**
     * Reset with each downloaded list. Once true, applyCapabilities adds nothing, so savings are
     * added at most once per list.
     */
    boolean capabilitiesApplied;
    /**
     * Header values that stay 0 until updateStatistics computes them.
     */
    int totalKm = 0;
    int tripCount = 0;
    int weekKm = 0;
    int weekTripCount = 0;

    /**
     * leerer Konstruktor
     */
    public FavouritesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View resultView = inflater.inflate(R.layout.fragment_favourites, container, false);

        ButterKnife.bind(this, resultView);

        return resultView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with the vehicle cache again on each resume.
        vehicleCache.setRemovalListener(this);
        internetAvailable = ((MainActivity) getActivity()).isNetworkConnected();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);
        // Refreshes the connectivity flag, then shows either the no-connection panel or the
        // categories button.
        internetAvailable = ((MainActivity) getActivity()).isNetworkConnected();
        Log.d(logTag, "INTERNET CONNECTION AVAILABLE: " + internetAvailable);
        if (internetAvailable) {
            noConnection.setVisibility(View.GONE);
            showCategories.setVisibility(View.VISIBLE);
        } else {
            noConnection.setVisibility(View.VISIBLE);
            showCategories.setVisibility(View.GONE);
        }
        // Loads by itself only when the container's shared page is 0; otherwise the load waits for
        // the container's onPageSelected.
        if (FavouritesCampaignsContainerFragment.favouritesPage == 0) {
            refreshPending = true;
            loadFavourites();
        }
    }

    public void loadFavourites() {
        try {
            // Set before the request, so a 401 followed by a re-login repeats this load. Any
            // exception while building or enqueueing the call hides the spinner again.
            refreshPending = true;
            wait.setVisibility(View.VISIBLE);
            vehiclesCall = apiService.getApi().listFavoriteVehicles();
            vehiclesCall.enqueue(this);
        } catch (Exception e) {
            Logger.logException(this, e);
            wait.setVisibility(View.GONE);
        }
    }


    /**
     * bricht das Laden ab
     */
    public void cancelLoading() {
        // Both fields may still be null: wait until the views are bound, and vehiclesCall until
        // the first load.
        if (wait != null) {
            wait.setVisibility(View.GONE);
        }
        if (vehiclesCall != null) {
            vehiclesCall.cancel();
        }
    }


    /**
     * kommt, wenn ein User geladen wurde
     *
     * @param httpStatus der HTTP-Status
     * @param userDto    der geladene User
     */
    @Override
    public void onUserLoaded(int httpStatus, UserDto userDto) {
        wait.setVisibility(View.GONE);
        // After a successful re-login, refreshPending true repeats the favourites load and false
        // repeats the capabilities load. A 401 logs in again with this fragment as callback, a 402
        // only logs, and any other status only hides the spinner.
        if (httpStatus == 200) {
            if (refreshPending) {
                loadFavourites();
            } else {
                loadCapabilities();
            }
        } else if (httpStatus == 401) {
            Logger.logMessage(this, "Session expired - try to get a new session");
            apiService.loginWithSession(this);
        } else if (httpStatus == 402) {
            Logger.logMessage(this, "response.message(): Bad Credentials");
        }
    }

    @Override
    public void onResponse(Response<EVehicle[]> response, Retrofit retrofit) {
        try {
            wait.setVisibility(View.GONE);
            // A 402 here means a 401 whose body reported bad credentials.
            int httpStatus = resolveStatusCode(response);
            Logger.logMessage(this, "Received Http Status: " + httpStatus);
            if (httpStatus == 200) {
                // A null body makes Arrays.asList throw, and the catch below turns that into a
                // hidden spinner and a log entry.
                vehicles = Arrays.asList(response.body());
                // A new list has no savings applied yet.
                capabilitiesApplied = false;
                favouritesHelper.setFavouriteCars(vehicles);
                // The cache is cleared and refilled from the new list; populateRecyclerView seeds
                // it once more.
                vehicleCache.clearFavourites();
                vehicleCache.seedFavourites(vehicles);

                noConnection.setVisibility(View.GONE);
                wait.setVisibility(View.GONE);
                if (vehicles != null && !vehicles.isEmpty()) {
                    Logger.logMessage(this, " favourites downloaded");
                    // The list is shown before capabilities are requested, so guests still see it,
                    // since loadCapabilities does nothing for them.
                    populateRecyclerView();

                    loadCapabilities();
                    noFavorites.setVisibility(View.GONE);
                    showCategories.setVisibility(View.VISIBLE);
                } else {
                    noFavorites.setVisibility(View.VISIBLE);
                }
            } else if (httpStatus == 401) {
                Logger.logMessage(this, "Session expired - try to get a new session");
                apiService.loginWithSession(this);
                // The spinner stays up while the re-login runs, and onUserLoaded hides it.
                wait.setVisibility(View.VISIBLE);
            } else if (httpStatus == 402) {
                Logger.logMessage(this, "response.message(): Bad Credentials");
            }
        } catch (Exception e) {
            wait.setVisibility(View.GONE);
            Logger.logException(this, e);
        }
    }

    /**
     * kommt, wenn kein Server kontaktiert werden konnte
     *
     * @param error was passiert ist
     */
    @Override
    public void onFailure(Throwable error) {
        Logger.logThrowable(this, error);
        Log.e(logTag, "Error", new Exception(error));
        wait.setVisibility(View.GONE);
        if (error.getMessage() != null) {
            // Only a host lookup failure switches to the no-connection state; other failures just
            // hide the spinner.
            if (error.getMessage().contains("Unable to resolve host")) {
                noConnection.setVisibility(View.VISIBLE);
                showCategories.setVisibility(View.GONE);
                noFavorites.setVisibility(View.GONE);
            }
        }
        try {
            // With no saved user, the drawer is set up with true, the same value a guest account
            // gives.
            if (sessionManager.loadLastUser() == null) {
                ((MainActivity) getActivity()).setNavigationDrawerItems(true);
            } else {
                ((MainActivity) getActivity()).setNavigationDrawerItems(sessionManager.loadLastUser().isGuestAccount());
            }
        } catch (Exception e) {
            Logger.logException(this, e);
        }
    }

    /**
     * Lädt die Capabilities der Favoriten
     */
    public void loadCapabilities() {
        Logger.logMessage(this, "getFavoritesCapabilities - ");
        // Guests make no request and leave refreshPending as it was.
        if (!sessionManager.isGuest()) {
            refreshPending = false;
            wait.setVisibility(View.VISIBLE);
            apiService.getApi().listCapabilities().enqueue(new FavouritesCapabilitiesCallback(this));
        }
    }


    /**
     * Eintragsklick geht hierher
     *
     * @param vehicle - EVehicle
     */
    @Override
    public void onVehicleSelected(EVehicle vehicle) {
        // Moves the vehicle to the front of the cache before marking it as selected.
        vehicleCache.moveToFront(vehicle);
        vehicleCache.setSelectedVehicle(vehicle);
    }

    @Override
    public void onSelectionCleared() {
        // Non-guests go to the capability trips screen with the add-trip menu item and up
        // navigation. Guests go to the registration info screen.
        if (!sessionManager.isGuest()) {
            navigator.navigateTo(FragmentEnum.CAPABILITY_TRIPS_FRAGMENT);
            navigator.setMenuItemsVisible(MenuEnum.TRIP_ADD);
            navigator.setUpNavigation(true);
        } else {
            navigator.navigateTo(FragmentEnum.REGISTER_USER_INFO);
        }
    }

    /**
     * Zeigt, dass das Löschen erfolgreich war
     *
     * @param s - String
     */
    @Override
    public void onStringReceived(String s) {
        android.support.v7.app.AlertDialog.Builder dlgAlert = new android.support.v7.app.AlertDialog.Builder(getActivity());
        // Not cancelable, so only the OK button closes it.
        dlgAlert.setMessage("Car " + s + " removed!")
                .setCancelable(false)
                .setPositiveButton("OK", new FavouritesCancelDialogListener(this));
        android.support.v7.app.AlertDialog dialog = dlgAlert.create();
        dialog.show();
    }


    /**
     * öffnet die CategoryEVehiclesFragment
     */
    @OnClick(R.id.show_categories)
    public void showCategories() {
        navigator.navigateTo(FragmentEnum.CATEGORY_E_VEHICLES_FRAGMENT);
    }


    /**
     * ermittelt aus der Response heraus, welcher Statuscode vorhanden ist
     *
     * @param response die Response
     * @return den Statuscode
     */
    int resolveStatusCode(Response<?> response) {
        // For example, a 401 whose body contains "Authentication Failed: Bad credentials" gives
        // 402, any other 401 stays 401, and a 500 stays 500.
        int httpStatus;
        Logger.logMessage(this, "onResponse: message: " + response.message());
        String errorBody = "";
        if (response.errorBody() != null) {
            try {
                // The body is read once here. If reading fails it stays empty, so a 401 is then
                // reported as 401.
                errorBody = response.errorBody().string();
            } catch (IOException e) {
                Logger.logMessage(this, "IOException " + e);
            }
        }
        Logger.logMessage(this, "onResponse: isSuccess: " + response.isSuccess());
        Logger.logMessage(this, "onResponse: errorBody: " + errorBody);
        Logger.logMessage(this, "onResponse: errorBody: indexOf(\"Bad credentials\"): " + errorBody.indexOf("Bad credentials"));

        if (response.code() == 401) {
            if (errorBody.contains("Authentication Failed: Bad credentials")) {
                Logger.logMessage(this, "onResponse: errorBody: Bad credentials are present: ");
                // 402 marks a 401 caused by bad credentials
                httpStatus = 402;
            } else {
                httpStatus = 401;
            }
        } else {
            httpStatus = response.code();
        }

        return httpStatus;
    }


    /**
     * Ladet alle Trips auf einmal
     */
    public void loadTrips() {
        Logger.logMessage(this, "getAllTrips - ");
        // Guests make no request, and the spinner stays as it was.
        if (!sessionManager.isGuest()) {
            wait.setVisibility(View.VISIBLE);
            apiService.getApi().listTrips().enqueue(new FavouritesTripsCallback(this));
        }
    }

    /**
     * addiert die Einsparungen der Capabilities zu den favorisierten Fahrzeugen
     */
    void applyCapabilities(List<Capability> capabilities) {
        // Vehicles are keyed by id, and with duplicate ids the last one wins. capabilitiesApplied
        // is set once every capability has been gone through, whether it matched a favourite or not.
        Map<Long, EVehicle> favouriteCarsMap = new HashMap<>();
        for (EVehicle eVehicle : vehicles) {
            favouriteCarsMap.put(eVehicle.getEVehicleId(), eVehicle);
        }
        int reportedCapabilities = 0;
        // When the savings are already applied, the count is set to the list size, so the flag
        // stays true and nothing is added twice.
        if (!capabilitiesApplied) {
            for (Capability capability : capabilities) {
                Logger.logMessage(this, "Capability " + capability);
                // A capability with no matching favourite is still counted but changes nothing.
                EVehicle eVehicle = favouriteCarsMap.get(capability.geteVehicleId());
                if (eVehicle != null) {
                    addCo2Savings(eVehicle, capability);
                    addCostSavings(eVehicle, capability);
                }
                reportedCapabilities++;
            }
        } else {
            reportedCapabilities = capabilities.size();
        }

        if (reportedCapabilities == capabilities.size()) {
            capabilitiesApplied = true;
        }
    }

    /**
     * updated den CO2-Einspareffekt des Fahrzeugs
     *
     * @param eVehicle Fahrzeug, was geupdated wird
     */
    EVehicle addCo2Savings(EVehicle eVehicle, Capability capability) {
        // For example, an estimate of 30, an actual of 12 and stored savings of 10 give 30 - 12 +
        // 10 = 28.
        eVehicle.setCo2Savings(capability.getEstimatedCo2Emmision() - capability.getActualCo2Emmision()
                + eVehicle.getCo2Savings());
        Logger.logMessage(this, "Co2: " + capability.geteVehicleId() + " " + eVehicle.getCo2Savings());
        return eVehicle;
    }

    /**
     * updated den Kostensparaffekt des Fahrzeugs
     *
     * @param eVehicle das Fahrzeug
     * @return das Fahrzeug
     */
    EVehicle addCostSavings(EVehicle eVehicle, Capability capability) {
        // The same rule holds for cost: an estimate of 5, an actual of 3 and stored savings of 4
        // give 6.
        eVehicle.setCostSavings(capability.getEstimatedCost() - capability.getActualCost()
                + eVehicle.getCostSavings());
        Logger.logMessage(this, "savings: " + capability.geteVehicleId() + " " + eVehicle.getCostSavings());
        return eVehicle;
    }

    /**
     * summiert die distance in Kilometern auf
     *
     * @param trips Liste an Trips
     * @return wieviele KM wurden gefahren
     */
    private int sumDistanceKm(List<Trip> trips) {
        // Metres are summed as a double and truncated to whole kilometres, so 2500 + 1800 = 4300 m
        // gives 4 km.
        double sum = 0;
        for (Trip trip : trips) {
            sum += trip.getDistanceMeter();
        }
        return (int) (sum / 1000);
    }

    /**
     * filtert alle Trips der letzten Woche gefahren wurden
     */
    private void filterWeekTrips() {
        // Rebuilt from allTrips on each call.
        weekTrips = new ArrayList<>();
        for (Trip trip : allTrips) {
            Date tripDate = parseDate(trip.getCreatedAt());
            // Trips whose date fails to parse are left out. The cutoff is recomputed for each
            // trip, and a trip's date must fall strictly after it.
            if (tripDate != null && tripDate.after(getWeekAgo())) {
                weekTrips.add(trip);
            }
        }
    }


    /**
     * bringt das Datum in die richtige Form
     *
     * @param date String mit einem Datumsformat
     * @return Date - Date
     */
    private Date parseDate(String date) {
        // ISO-8601 with its own offset (e.g. "+01:00", "+02:00" or "Z"). Any other string logs an
        // error and yields null.
        Date result = null;
        try {
            result = TimeFormat.parseDate(date);
        } catch (ParseException e) {
            Log.e(logTag, "Error in Date Conversion");
        }
        return result;
    }

    /**
     * liefert Datum der vergangenen Woche
     *
     * @return Date - Date
     */
    private Date getWeekAgo() {
        // Gives the current time minus seven days in the default time zone, keeping the time of
        // day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -7);
        return calendar.getTime();
    }


    /**
     * berechnet die Werte für den Tabellen-Header
     */
    final void updateStatistics() {
        // With no vehicles the values stay as they were. With vehicles but no trips, all four are
        // reset to 0.
        if (!vehicles.isEmpty()) {
            if (!allTrips.isEmpty()) {
                totalKm = sumDistanceKm(allTrips);
                tripCount = allTrips.size();
                filterWeekTrips();
                weekKm = sumDistanceKm(weekTrips);
                weekTripCount = weekTrips.size();
            } else {
                totalKm = 0;
                tripCount = 0;
                weekKm = 0;
                weekTripCount = 0;
            }
        }
    }

    /**
     * lädt die Favoriten in die View
     */
    final void populateRecyclerView() {
        noFavorites.setVisibility(View.GONE);
        // Seeding, pruning and setting all vehicles leave the cache matching the current list.
        vehicleCache.seedFavourites(vehicles);
        vehicleCache.pruneFavourites(vehicles);
        vehicleCache.setAllVehicles(vehicles);

        String totalEffect = "";
        String totalEffectWeek = "";
        // Guests get empty header text.
        if (!sessionManager.isGuest()) {
            totalEffect =
                    getResources().getString(R.string.row_segment_favourites_summary_text, totalKm, tripCount);
            totalEffectWeek =
                    getResources().getString(R.string.row_segment_favourites_summary_text_week, weekKm, weekTripCount);
        }
        FavouritesAdapter adapter = new FavouritesAdapter(getActivity(), vehicles, this,
                sessionManager, favouritesHelper, totalEffect, totalEffectWeek);
        // The last car note is passed on only when the session has one.
        if (sessionManager.hasCarNote()) {
            adapter.setCarNote(sessionManager.getLastCarNote());
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
