/*
 * Hosts a tabbed favourites/campaigns pager and a start/stop swiper, and drives trip recording
 * around them. onCreateView attaches the adapters and listeners. Selecting a tab cancels the other
 * tab's request and loads its own through the adapter's child fragments. onStart sets both pagers
 * from the stored trip state and the static favouritesPage and swiperPosition, then uploads trips
 * when online and the swiper sits on item 1. The GPS path runs checkGpsEnabled, then
 * checkLocationPermission, and ends either by starting AutoTripsService or in a permission request
 * answered in onRequestPermissionsResult.
 */
package com.quavatra.android.trackmyself.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.brivel.storage.DebugLog;
import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.adapters.FavouritesPagerAdapter;
import com.quavatra.android.trackmyself.adapters.UserPagerAdapter;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsService;

public class FavouritesCampaignsContainerFragment extends BaseFragment implements
        GpsStatus.Listener, ViewPager.OnPageChangeListener {

    /**
     * Uses the runtime class name, so a subclass would log under its own name.
     */
    private final String logTag = getClass().getSimpleName();
    @Bind(R.id.favourites_challenges_view_pager)
    ViewPager fcViewPager;
    @Bind(R.id.start_stop_view_pager)
    ViewPager startStopViewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Filled by injection and null until onCreate has run.
     */
    TripUploader tripManager;
    AppPreferences preferences;

    private FavouritesPagerAdapter<MainActivity> fcPagerAdapter;
    private UserPagerAdapter<MainActivity> startStopPagerAdapter;
    private boolean internetAvailable;
    /**
     * Built in the constructor so it already exists when onCreateView attaches it to the swiper.
     */
    private ViewPager.OnPageChangeListener startStopPageListener;
    private Intent serviceIntent;
    // Current page of the favourites/challenges pager, shared with other fragments
    static int favouritesPage = 0;
    // Position of the start/stop swiper, shared with other fragments
    public static int swiperPosition = 1;

    public FavouritesCampaignsContainerFragment() {
        this.startStopPageListener = new FavouritesPageChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment's host adds the returned view.
        View resultView = inflater.inflate(R.layout.fragment_favourites_challenges, container, false);

        // Must run before the pagers and tab layout are used, since those fields are null until
        // bound.
        ButterKnife.bind(this, resultView);

        // Init pager views:
        fcPagerAdapter = new FavouritesPagerAdapter<>(getActivity());
        // The adapter and the listener are attached together only when the pager has no adapter,
        // so the page listener is not registered twice on one pager.
        if (fcViewPager.getAdapter() == null) {
            fcViewPager.setAdapter(fcPagerAdapter);
            fcViewPager.addOnPageChangeListener(this);
        }

        startStopPagerAdapter = new UserPagerAdapter<>(getActivity());
        if (startStopViewPager.getAdapter() == null) {
            startStopViewPager.setAdapter(startStopPagerAdapter);
            startStopViewPager.addOnPageChangeListener(startStopPageListener);
        }

        // Needs fcViewPager's adapter to be set already, since the tabs are built from it.
        tabLayout.setupWithViewPager(fcViewPager);
        return resultView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tripManager and preferences. onStart reads preferences before onResume runs, so this
        // injection is what it relies on.
        AppHolder.GET.getMainComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Injects again on every resume, replacing the objects stored in onCreate.
        AppHolder.GET.getMainComponent().inject(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Assumes the host is MainActivity; any other host throws ClassCastException.
        internetAvailable = ((MainActivity) getActivity()).isNetworkConnected();
        Log.d(logTag, "INTERNET CONNECTION AVAILABLE: " + internetAvailable);

        // A running trip or a stored swiper position of 0 puts the swiper on item 0. Otherwise,
        // for example with no running trip and swiperPosition 1, it goes to item 1.
        if (preferences.isStarted() || swiperPosition == 0) {
            startStopViewPager.setCurrentItem(0);
        } else {
            startStopViewPager.setCurrentItem(1);
        }

        // A value of -1 leaves the tab as it is. 0 selects tab 0, and any other value, such as 3,
        // selects tab 1.
        if (favouritesPage != -1) {
            if (favouritesPage == 0) {
                fcViewPager.setCurrentItem(0);
            } else {
                fcViewPager.setCurrentItem(1);
            }
        }

        // Uploads only when online and when the swiper ends on item 1. The trip JSON files are
        // written before the send call runs.
        if (internetAvailable) {
            if (startStopViewPager.getCurrentItem() == 1) {
                Log.d(logTag, "sentTrips: Last Position of Swiper is GREEN");
                tripManager.writeTripJsonFiles();
                tripManager.sendIfTripsExist();
            } else {
                Log.d(logTag, "sentTrips: Last Position of Swiper is RED");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is the one used by checkLocationPermission. Only the first result is read, which
        // is coarse location because it comes first in the request. An empty result, as on a
        // cancelled request, counts as denied and moves the swiper to item 1.
        if (requestCode == 2) {
            if (grantResults != null
                    && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), AutoTripsService.class);
                getActivity().startService(intent);
                startStopViewPager.setCurrentItem(0);
            } else {
                startStopViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Records the page first, so FavouritesFragment.onStart sees the current tab.
        setFavouritesPage(position);
        // Page 0 stops campaign requests and loads favourites. Any other page stops favourites
        // loading and loads campaigns, so only the visible tab's request runs.
        if (position == 0) {
            fcPagerAdapter.getCampaignsFragment().cancelRequests();
            fcPagerAdapter.getFavouritesFragment().loadFavourites();
        } else {
            fcPagerAdapter.getFavouritesFragment().cancelLoading();
            fcPagerAdapter.getCampaignsFragment().loadCampaigns();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onGpsStatusChanged(int event) {
        // Only logs the event.
        Logger.logMessage(this, "onGpsStatusChanged: " + event);
    }

    private static void setFavouritesPage(int position) {
        favouritesPage = position;
    }

    /**
     * If fine location is granted, AutoTripsService starts and the swiper moves to item 0.
     * Otherwise both location permissions are requested with code 2, and the answer comes to
     * onRequestPermissionsResult. Any exception is logged and leaves the swiper unchanged.
     */
    private void checkLocationPermission() {
        try {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), AutoTripsService.class);
                getActivity().startService(intent);
                startStopViewPager.setCurrentItem(0);
            } else {
                Logger.logMessage(this, " requestPermissions");
                // Request Fine Location Permission
                requestPermissions(new String[]{
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION},
                        2);
            }
        } catch (Exception e) {
            Logger.logException(this, e);
        }
    }

    /**
     * Does nothing when preferences is missing or no trip is running. Each of the three buttons gets
     * its own listener bound to this fragment.
     */
    final void showSaveOrDiscardDialog() {
        if (preferences != null) {
            if (preferences.isStarted()) {
                android.support.v7.app.AlertDialog.Builder dlgAlert =
                        new android.support.v7.app.AlertDialog.Builder(getActivity());
                dlgAlert.setMessage("Trip speichern oder verwerfen?");
                // Not cancelable, so a back press or a tap outside cannot close it; the user has
                // to pick one of the buttons.
                dlgAlert.setCancelable(false);
                dlgAlert.setPositiveButton("Speichern",
                        new FavouritesSaveDialogListener(this)).create();
                dlgAlert.setNegativeButton("Verwerfen",
                        new FavouritesDiscardDialogListener(this)).create();
                dlgAlert.setNeutralButton("Zur\u00fcck",
                        new FavouritesDialogBackListener(this)).create();
                android.support.v7.app.AlertDialog dialog = dlgAlert.create();
                // The show listener gets the dialog itself as well as this fragment.
                dialog.setOnShowListener(new FavouritesDialogShowListener(this, dialog));
                dialog.show();
            }
        }
    }

    void stopAutoTrips(boolean keepTrip) {
        // The keep choice is stored before the stop request goes to AutoTripsService.
        preferences.setKeepTrip(keepTrip);
        serviceIntent = new Intent(getActivity(), AutoTripsService.class);
        getContext().stopService(serviceIntent);
    }

    final void updateStartStopPosition() {
        // Applies the same rule as onStart, for use after the trip state changes.
        if (preferences.isStarted() || swiperPosition == 0) {
            startStopViewPager.setCurrentItem(0);
        } else {
            startStopViewPager.setCurrentItem(1);
        }
    }

    static void resetSwiperPosition() {
        // 1 matches the field's starting value.
        swiperPosition = 1;
    }

    static void setSwiperPosition(int swiperPosition) {
        FavouritesCampaignsContainerFragment.swiperPosition = swiperPosition;
    }

    final void checkGpsEnabled() {
        Logger.logMessage(this, "not logging: checkGpsIsTurnedOn()");

        LocationManager lm = (LocationManager)
                getContext().getSystemService(Context.LOCATION_SERVICE);
        // Both flags default to false, so a provider whose check throws counts as disabled. Each
        // check has its own try block, so one failure does not skip the other.
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            DebugLog.error(logTag, "Error on GPS enabled: " + e);
        }

        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            DebugLog.error(logTag, "Error on Network enabled" + e);
        }

        // A dialog with a settings button and an abort button appears only when neither provider
        // is on; otherwise the method goes on to the permission check.
        if (!gpsEnabled && !networkEnabled) {

            // notify user
            AlertDialog.Builder dialog =
                    new AlertDialog.Builder(getContext());
            dialog.setMessage(getContext().getResources()
                    .getString(R.string.gps_trun_on));
            dialog.setPositiveButton(getContext().getResources()
                            .getString(R.string.gps_setting),
                    new LocationSettingsDialogListener(this));

            dialog.setNegativeButton(getContext().getString(R.string.abort),
                    new FavouritesSwitchTabListener(this));
            dialog.show();
        } else {
            checkLocationPermission();
        }
    }

}
