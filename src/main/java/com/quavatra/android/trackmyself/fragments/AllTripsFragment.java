/*
 * Shows the server's trips together with trips stored on the device in one list. Dependencies are
 * injected in onStart and the download starts in onResume. The Retrofit callback marks server
 * trips as sent, puts local trips in front, fills the list and then asks the sync manager to send
 * manual trips. A 401 starts a session login whose result comes back in onUserLoaded and reloads
 * on success. Network failures and exceptions while handling a response show the no-connection
 * layout.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.adapters.AllTripsAdapter;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AllTripsFragment extends BaseFragment implements UserCallback, Callback<Trip[]> {

    /**
     * Null until onStart injects them, so loadTrips and the callbacks depend on onStart having run
     * first.
     */
    @Inject
    LoginCallback tripApi;
    @Inject
    TripSender syncManager;
    @Inject
    TripUploader tripRepository;
    @Inject
    FragmentNavigator navigator;
    @Bind(R.id.trips_recycler_view)
    RecyclerView tripsRecyclerView;
    @Bind(R.id.wait)
    RelativeLayout wait;
    @Bind(R.id.no_connection)
    RelativeLayout noConnection;
    /**
     * Rebuilt on every successful response rather than updated.
     */
    private AllTripsAdapter tripAdapter;
    private Call<Trip[]> tripCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trips_all, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // Injects the dependencies.
    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);
    }

    // Starts loading the trips and shows the add-trip menu item.
    @Override
    public void onResume() {
        super.onResume();
        loadTrips();
        navigator.setMenuItemsVisible(MenuEnum.TRIP_ADD);
    }

    public void loadTrips() {
        tripCall = tripApi.getApi().listTrips();
        tripCall.enqueue(this);
    }

    @Override
    public void onResponse(Response<Trip[]> response, Retrofit retrofit) {
        // Shown again on every response, whatever its code.
        navigator.setMenuItemsVisible(MenuEnum.TRIP_ADD);
        try {
            if (response.code() == 200) {
                // Copied into an ArrayList because the list from Arrays.asList has a fixed size,
                // and the add(0, ...) calls below would throw.
                List<Trip> tripList = new ArrayList<>(Arrays.asList(response.body()));
                for (Trip trip : tripList) {
                    // Every server trip is marked sent before the list is handed to
                    // markDuplicateTripsSent.
                    trip.setIsSent(true);
                }
                tripRepository.markDuplicateTripsSent(tripList);

                List<Trip> autoTrips = Trip.getTrips(0, 0);
                List<Trip> manualTrips = Trip.getTrips(0, 1);

                // Each add(0, ...) inserts at the front, so local trips end up before server trips
                // and in reverse query order. For example, auto [A1, A2], manual [M1] and server
                // [S1] give [M1, A2, A1, S1]. Local trips keep minutes, server trips seconds, so
                // the local ones are scaled here in memory only, as TripSender scales them.
                for (Trip autoTrip : autoTrips) {
                    autoTrip.setDuration(autoTrip.getDuration() * 60.0);
                    tripList.add(0, autoTrip);
                }
                for (Trip manualTrip : manualTrips) {
                    manualTrip.setDuration(manualTrip.getDuration() * 60.0);
                    tripList.add(0, manualTrip);
                }

                tripAdapter = new AllTripsAdapter(tripList, getContext());
                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                tripsRecyclerView.setLayoutManager(llm);
                tripsRecyclerView.setAdapter(tripAdapter);
                tripsRecyclerView.setHasFixedSize(true);
                wait.setVisibility(View.GONE);
                // Cleared here because an earlier failure may have shown it.
                noConnection.setVisibility(View.GONE);
                tripsRecyclerView.setVisibility(View.VISIBLE);
                Logger.logMessage(this, String.valueOf(response));

                // Runs only on a 200 response, after the list is displayed.
                syncManager.sendManualTrips();
            } else if (response.code() == 401) {
                // The login's result returns through onUserLoaded, which downloads again on 200;
                // the wait layout stays up meanwhile.
                tripApi.loginWithSession(this);
            } else {
                wait.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.logException(this, e);
            // Shown as a failed download.
            onFailure(e);
        }
    }

    /**
     * Unlike the campaigns screen, every failure here shows the no-connection layout, whatever its
     * message.
     */
    @Override
    public void onFailure(Throwable t) {
        Logger.logMessage(this, " trips download failed!");
        Logger.logMessage(this, t.getMessage());
        wait.setVisibility(View.GONE);
        noConnection.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the result of loginWithSession. For example, code 200 downloads the trips again,
     * 401 asks for another session login, and 402 or any other code only hides the wait layout.
     */
    @Override
    public void onUserLoaded(int code, UserDto userDto) {
        if (code == 200) {
            loadTrips();
        } else if (code == 401) {
            // the session has expired - you have to call the method again!
            Logger.logMessage(this, "Session expired - try to get a new session");
            tripApi.loginWithSession(this);
        } else if (code == 402) {
            wait.setVisibility(View.GONE);
            Logger.logMessage(this, "response.message(): Bad Credentials");
        } else {
            wait.setVisibility(View.GONE);
        }
    }
}
