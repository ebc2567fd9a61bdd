/*
 * Lists the vehicles of the current campaign as a two-column grid and lets the user pick one.
 * onResume starts loadVehicles, which enqueues a request whose result comes back to onResponse or
 * onFailure on this fragment. A 401 triggers loginWithSession, whose outcome arrives in
 * onUserLoaded and, on 200, reloads the list. Picked vehicles go through onVehicleAdded, which
 * either stores the choice on the campaign manager or, when the campaign is already joined, sends
 * a join request through changeCar. onStatusChanged keeps menu visibility and two preference flags
 * in step with the joined state.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.quavatra.android.trackmyself.adapters.CarsCampaignAdapter;
import com.quavatra.android.trackmyself.callbacks.VehicleActionCallback;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;

import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Shows the vehicles of the current campaign in a two-column grid. A vehicle reported through
 * onVehicleAdded is stored on the campaign manager, and once the campaign is joined it is sent
 * as a new join request straight away.
 */
public class CarsCampaignsFragment extends BaseFragment implements VehicleActionCallback, UserCallback, Callback<EVehicle[]> {


    /**
     * apiClient, campaignManager, prefs and navigator are not assigned anywhere in this class;
     * onStart runs the component's inject(this) before any of the lifecycle methods here read
     * them.
     */
    LoginCallback apiClient;
    CampaignManager campaignManager;
    @Bind(R.id.all_vehicles_recycler_view)
    RecyclerView carsCampaignsRecyclerView;

    @Bind(R.id.wait)
    RelativeLayout wait;
    AppPreferences prefs;
    FragmentNavigator navigator;
    /**
     * Last vehicle passed to onVehicleAdded; changeCar hands this field, not an argument, to the
     * campaign manager.
     */
    private EVehicle selectedVehicle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    // Injects dependencies and restores the save menu if it was shown before.
    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);
        if (prefs.isShowCamSave()) {
            onStatusChanged(true);
        }
    }

    // Reloads the vehicles of the current campaign.
    @Override
    public void onResume() {
        super.onResume();
        loadVehicles();
    }

    // Hides the menu actions.
    @Override
    public void onPause() {
        super.onPause();
        // Passing false also writes false into the preference that matches the joined state, so
        // onStart() does not restore the menu next time.
        onStatusChanged(false);
    }


    public void loadVehicles() {
        // A null anywhere along this call chain is caught here. It is logged and the wait overlay
        // hidden: no list is shown.
        try {
            // Passing this as the callback routes the result to onResponse or onFailure below.
            apiClient.getApi().listCampaignVehicles(campaignManager.getCampaign().getReferenceId()).enqueue(this);
        } catch (NullPointerException exception) {
            Logger.logException(this, exception);
            wait.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResponse(Response<EVehicle[]> response, Retrofit retrofit) {
        // The overlay is hidden for every status code, before the body is read.
        wait.setVisibility(View.GONE);
        try {
            if (response.code() == 200) {
                carsCampaignsRecyclerView.setVisibility(View.VISIBLE);
                // A null body makes Arrays.asList throw; the catch below logs it and no adapter is
                // set.
                List<EVehicle> vehicles = Arrays.asList(response.body());
                CarsCampaignAdapter adapter = new CarsCampaignAdapter(getActivity(), vehicles, this);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                carsCampaignsRecyclerView.setHasFixedSize(true);
                // Two vehicles per row.
                carsCampaignsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                carsCampaignsRecyclerView.setHasFixedSize(true);
                carsCampaignsRecyclerView.setAdapter(adapter);

            } else if (response.code() == 401) {
                // The fragment itself is the UserCallback, so the new session's result lands in
                // onUserLoaded; any other status code only leaves the overlay hidden.
                apiClient.loginWithSession(this);
                Logger.logMessage(this, " relogin call");
            }
        } catch (Exception e) {
            Logger.logException(this, e);
        }


    }


    @Override
    public void onFailure(Throwable t) {
        // On a network failure only the overlay is hidden; no retry is made.
        wait.setVisibility(View.GONE);
    }


    /**
     * The four callbacks below take no action on this screen.
     */
    @Override
    public void onVehicleChosen(EVehicle vehicle) {
    }

    @Override
    public void onVehicleRemoved(EVehicle vehicle) {
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onReferenceSet(long id, String reference) {
    }

    /**
     * Which flag and menu are touched depends on the joined state: joined writes the car-change
     * flag and shows CAR_CHANGE for true, otherwise the campaign-save flag and CARS_CAMPAIGN_SAVE;
     * false in either branch disables all menu items. Only the campaign-save flag is read back, in
     * onStart.
     */
    @Override
    public void onStatusChanged(boolean status) {

        if (campaignManager.getJoined()) {
            prefs.setShowCarChange(status);
            if (status) {
                navigator.setMenuItemsVisible(MenuEnum.CAR_CHANGE);
            } else {
                navigator.setMenuItemsVisible(MenuEnum.DISABLE_ALL);
            }

        } else {
            prefs.setShowCamSave(status);
            if (status) {
                navigator.setMenuItemsVisible(MenuEnum.CARS_CAMPAIGN_SAVE);
            } else {
                navigator.setMenuItemsVisible(MenuEnum.DISABLE_ALL);
            }


        }
    }

    @Override
    public void onVehicleAdded(EVehicle vehicle) {
        Logger.logMessage(this, "selected(): " + vehicle);
        // Before joining, the choice is only stored. Once joined, changeCar sends it at once and
        // reads it from this field.
        selectedVehicle = vehicle;
        if (!campaignManager.getJoined()) {
            campaignManager.setVehicle(selectedVehicle);
        } else {
            changeCar();
        }

    }

    @Override
    public void onVehicleUpdated(EVehicle vehicle) {
        Logger.logMessage(this, "deSelected(): " + vehicle);

    }

    /**
     * Result of loginWithSession: 200 retries loadVehicles with the new session, 401 asks for
     * another session, and 402 or any other code just hides the overlay.
     */
    @Override
    public void onUserLoaded(int code, UserDto userDto) {
        if (code == 200) {
            loadVehicles();
        } else if (code == 401) {
            Logger.logMessage(this, "Session expired - try to get a new session");
            apiClient.loginWithSession(this);
        } else if (code == 402) {
            wait.setVisibility(View.GONE);
            Logger.logMessage(this, "response.message(): Bad Credentials");
        } else {
            wait.setVisibility(View.GONE);
        }
    }


    /**
     * setVehicle runs first, so the log lines read the chosen vehicle back from the manager and
     * the join request is built after the vehicle is set; its answer goes to JoinCampaignCallback,
     * which is given this fragment.
     */
    public void changeCar() {
        campaignManager.setVehicle(selectedVehicle);
        Logger.logMessage(this, "changeCar():**** " + campaignManager.getJoined());
        Logger.logMessage(this, "changeCar():**** carId: " + campaignManager.getVehicle().getId());
        Logger.logMessage(this, "changeCar():**** campaignId: " + campaignManager.getCampaign().getReferenceId());
        wait.setVisibility(View.VISIBLE);
        apiClient.getApi().joinCampaign(campaignManager.buildJoinCampaign()).enqueue(new JoinCampaignCallback(this));
    }
}
