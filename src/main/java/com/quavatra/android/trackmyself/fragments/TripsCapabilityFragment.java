/*
 * Shows the user's favourite vehicles in a swipeable pager and, for the vehicle on screen, the
 * capability page of trips fetched from the server. Dependencies are injected in onCreate, views
 * are bound in onCreateView, and the favourites are copied from preferences in onStart. onResume
 * then creates the pager adapter, starts CarsLoadTask, finds the selected vehicle's position, sets
 * the arrows and requests capabilities. The Retrofit callback onResponse maps the status through
 * parseResponseCode: a 200 stores and groups the capabilities and hands the current page's slice
 * to that page's fragment, while a 401 starts a session login whose onUserLoaded repeats the
 * request.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.brivel.storage.DebugLog;
import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.adapters.EVehiclesPagerAdapter;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.Capability;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TripsCapabilityFragment extends BaseFragment implements ViewPager.OnPageChangeListener, UserCallback, Callback<Capability[]> {
    @Inject LoginCallback apiService;
    @Inject EVehiclesPagerAdapter pagerAdapter;
    @Inject AppPreferences preferences;
    @Inject VehicleSync vehicleSync;
    @Inject FragmentNavigator navigator;
    @Inject TripUploader tripUploader;
    @Inject TripSender tripSender;
    @Bind(R.id.selected_e_vehicle_name) TextView selectedEVehicleName;
    @Bind(R.id.left_arrow) ImageView leftArrow;
    @Bind(R.id.right_arrow) ImageView rightArrow;
    @Bind(R.id.selected_cars_view_pager) ViewPager selectedCarsViewPager;
    @Bind(R.id.wait) View wait;
    @Bind(R.id.no_connection) RelativeLayout noConnection;
    /**
     * Favourite vehicles in pager order. Index i here is page i, and the arrow and name logic rely
     * on that.
     */
    private List<EVehicle> vehicles;
    /**
     * Stays null until the first 200 response; onPageSelected passes it on as it is.
     */
    private List<Capability> capabilities;
    /**
     * Not reset on resume. If the selected vehicle is not among the favourites, the previous index
     * (0 at first) is kept.
     */
    private int selectedIndex;
    /**
     * Maps each vehicle id to its capabilities and is rebuilt from scratch on each successful
     * response.
     */
    private Map<Long, List<Capability>> capabilitiesByVehicle;
    private long selectedVehicleId;
    private Call<Capability[]> capabilityCall;
    /**
     * getClass() gives the runtime class, so a subclass would log under its own name.
     */
    private final String tag = getClass().getSimpleName();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected here, once per instance, so preferences and the other services exist by the
        // time onStart runs.
        AppHolder.GET.getMainComponent().inject(this);
        DebugLog.debug(tag, " Entered onCreate");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_trips_capability, container, false);
        ButterKnife.bind(this, view);
        DebugLog.debug(tag, " Entered onCreateView");
        // Keeps up to three pages on each side of the current one alive, so neighbouring vehicle
        // fragments keep their state while swiping.
        selectedCarsViewPager.setOffscreenPageLimit(3);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugLog.debug(tag, " Entered onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.debug(tag, " Entered onStart");
        // Copies the favourites into a new list. A null preferences object, or a null or empty
        // favourites collection, yields an empty list instead.
        if (preferences != null && preferences.getFavouriteCars() != null && !preferences.getFavouriteCars()
            .isEmpty()) vehicles = new ArrayList<>(preferences.getFavouriteCars());
        else vehicles = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.debug(tag, " Entered onResume");
        boolean disabledLeft;
        boolean tooFewVehicles;
        boolean disabledRight;
        try {
            // The arrow flags come from the pager's current item. With three vehicles, item 2
            // hides the right arrow and item 0 hides the left one. With fewer than two vehicles,
            // the right arrow always hides.
            disabledLeft = selectedCarsViewPager.getCurrentItem() == 0;
            tooFewVehicles = vehicles.size() < 2;
            disabledRight = selectedCarsViewPager.getCurrentItem() == vehicles.size() - 1;
            // Replaces the injected adapter with one built on the fresh vehicle list; later calls
            // to getFragmentAt go through this instance.
            pagerAdapter = new EVehiclesPagerAdapter<>(getActivity(), vehicles);
            new CarsLoadTask(this).execute();
            if (vehicleSync.getSelectedVehicle() != null) {
                selectedVehicleId = vehicleSync.getSelectedVehicle().geteVehicleId();
                // Linear search for the synced vehicle. The id is narrowed to int for the
                // comparison, and selectedIndex stays unchanged when no match is found.
                for (int i = 0; i < vehicles.size(); i++) {
                    if (vehicles.get(i).geteVehicleId() == (int) selectedVehicleId) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            if (vehicles.isEmpty()) {
                selectedEVehicleName.setText(getActivity().getResources().getString(R.string.no_favourite_chosen));
            }
            leftArrow.setVisibility(disabledLeft ? View.INVISIBLE : View.VISIBLE);
            rightArrow.setVisibility(disabledRight || tooFewVehicles ? View.INVISIBLE : View.VISIBLE);
        } catch (NullPointerException | IndexOutOfBoundsException ex) {
            Logger.logThrowable(this, ex);
            selectedCarsViewPager.setVisibility(View.GONE);
        }
        loadCapabilities();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.debug(tag, " Entered onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DebugLog.debug(tag, " Entered onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.debug(tag, " Entered onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.debug(tag, " Entered onStop");
    }

    public void loadCapabilities() {
        // Each call builds a fresh Call, because a Retrofit Call can be enqueued only once. The
        // result comes back to onResponse or onFailure.
        capabilityCall = apiService.getApi().listCapabilities();
        capabilityCall.enqueue(this);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.right_arrow)
    void onRightArrowClick() {
        // Moves one page forward with a smooth scroll.
        if (selectedCarsViewPager.getCurrentItem() < pagerAdapter.getCount()) {
            selectedCarsViewPager.setCurrentItem(selectedCarsViewPager.getCurrentItem() + 1, true);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.left_arrow)
    void onLeftArrowClick() {
        if (selectedCarsViewPager.getCurrentItem() > 0) {
            selectedCarsViewPager.setCurrentItem(selectedCarsViewPager.getCurrentItem() - 1, true);
        }
    }

    // Returns the HTTP status code, or 402 for a 401 caused by bad credentials
    private int parseResponseCode(Response<?> response) {
        // Starts as an empty string, so the logging and the contains check below still work when
        // there is no error body or reading it fails.
        String errorBody = "";
        Logger.logMessage(this, "onResponse: message: " + response.message());
        try {
            // string() reads the whole error body. An IOException is logged and leaves the body
            // empty.
            if (response.errorBody() != null) errorBody = response.errorBody().string();
        } catch (IOException e) {
            Logger.logMessage(this, "IOException " + e);
        }
        Logger.logMessage(this, "onResponse: isSuccess: " + response.isSuccess());
        Logger.logMessage(this, "onResponse: errorBody: " + errorBody);
        Logger.logMessage(this, "onResponse: errorBody: indexOf(\"Bad credentials\"): " + errorBody.indexOf("Bad credentials"));
        int statusCode = response.code();
        // A 401 whose body lacks the bad-credentials text stays 401. Other codes are returned as
        // they are, so a 500 matches none of the branches in onResponse.
        if (statusCode == 401) {
            if (errorBody.contains("Authentication Failed: Bad credentials")) {
                Logger.logMessage(this, "onResponse: errorBody: Bad credentials are present: ");
                statusCode = 402;
            }
        }
        return statusCode;
    }

    @Override
    public void onResponse(Response<Capability[]> response, Retrofit retrofit) {
        // The wait indicator is hidden before the status is checked, so it clears whatever the
        // outcome.
        wait.setVisibility(View.GONE);
        navigator.setMenuItemsVisible(MenuEnum.TRIP_ADD);
        int statusCode = parseResponseCode(response);
        if (statusCode == 200) {
            try {
                wait.setVisibility(View.GONE);
                // Arrays.asList gives a fixed-size list backed by the response array.
                capabilities = Arrays.asList(response.body());
                tripUploader.markCapabilityTripsSent(capabilities);
                // Restores the pager to the selected vehicle. With no vehicles, get throws
                // IndexOutOfBoundsException, the catch logs it, and the rest of this block is
                // skipped.
                selectedCarsViewPager.setCurrentItem(selectedIndex);
                selectedEVehicleName.setText(vehicles.get(selectedIndex).getViewName());
                if (capabilities != null) groupCapabilitiesByVehicle();
                // The fragment on the current page receives the slice that getCapabilityPage picks
                // for that page index, given vehicles.size() pages, together with the selected
                // vehicle id.
                pagerAdapter.getFragmentAt(selectedCarsViewPager.getCurrentItem())
                    .showTrips(tripUploader.getCapabilityPage(capabilities, selectedCarsViewPager.getCurrentItem(), vehicles.size()),
                        selectedVehicleId);
                LinearLayoutManager lm = new LinearLayoutManager(getActivity());
                lm.setOrientation(LinearLayoutManager.VERTICAL);
                Logger.logMessage(this, String.valueOf(response));
            } catch (NullPointerException | IndexOutOfBoundsException ex) {
                Logger.logThrowable(this, ex);
            }
            // This call sits outside the try, so manual trips are sent after any 200 response,
            // even when updating the views threw.
            tripSender.sendManualTrips();
        } else if (statusCode == 401) {
            // A 401 starts a session login with this fragment as the callback; onUserLoaded
            // requests the capabilities again once it succeeds.
            apiService.loginWithSession(this);
        } else if (statusCode == 402) {
            // Bad credentials end the flow here, with no retry and no login.
            Logger.logMessage(this, "response.message(): Bad Credentials");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logThrowable(this, t);
        wait.setVisibility(View.GONE);
        // Only a failure whose message mentions host resolution swaps the pager for the
        // no-connection panel; any other failure just hides the wait indicator.
        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
            selectedCarsViewPager.setVisibility(View.GONE);
            noConnection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserLoaded(int responseCode, UserDto userDto) {
        // Receives the result of the session login started from onResponse. A 200 repeats the
        // capability request, a further 401 starts another login, and anything else stops with the
        // wait indicator hidden.
        if (responseCode == 200) {
            loadCapabilities();
        } else if (responseCode == 401) {
            Logger.logMessage(this, "Session expired - try to get a new session");
            apiService.loginWithSession(this);
        } else if (responseCode == 402) {
            wait.setVisibility(View.GONE);
            Logger.logMessage(this, "response.message(): Bad Credentials");
        } else wait.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Applies the same arrow rules as onResume, here read after the page has changed.
        boolean disabledLeft = selectedCarsViewPager.getCurrentItem() == 0;
        boolean tooFewVehicles = vehicles.size() < 2;
        boolean disabledRight = selectedCarsViewPager.getCurrentItem() == vehicles.size() - 1;
        leftArrow.setVisibility(disabledLeft ? View.INVISIBLE : View.VISIBLE);
        rightArrow.setVisibility(disabledRight || tooFewVehicles ? View.INVISIBLE : View.VISIBLE);
        // The name uses the position argument, while the arrows and trips use getCurrentItem.
        selectedEVehicleName.setText(vehicles.get(position).getViewName());
        pagerAdapter.getFragmentAt(selectedCarsViewPager.getCurrentItem())
            .showTrips(tripUploader.getCapabilityPage(capabilities, selectedCarsViewPager.getCurrentItem(), vehicles.size()), selectedVehicleId);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    /**
     * Buckets capabilities by their vehicle id and keeps response order. For example, capabilities
     * for vehicles 5, 7, 5 put the first and third under 5 and the second under 7. The local list
     * inside the loop shadows the capabilities field.
     */
    private void groupCapabilitiesByVehicle() {
        capabilitiesByVehicle = new HashMap<>();
        for (Capability capability : capabilities) {
            if (!capabilitiesByVehicle.containsKey(capability.geteVehicleId())) {
                List<Capability> capabilities = new ArrayList<>();
                capabilities.add(capability);
                capabilitiesByVehicle.put(capability.geteVehicleId(), capabilities);
            } else capabilitiesByVehicle.get(capability.geteVehicleId()).add(capability);
        }
    }
}
