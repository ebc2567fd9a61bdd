/*
 * Dagger module that builds the objects needed around one MainActivity. Each create method
 * constructs a new instance, and the factories in this package call these methods on every get().
 * getActivity also opens the private SERVICE_STARTED preferences and an editor and keeps them in
 * fields. createApiClient wires an OkHttp client with request logging and an accept-all cookie
 * manager into the TmsApi service behind a LoginCallback.
 */
package com.quavatra.android.trackmyself.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.utils.LoggingInterceptor;
import com.quavatra.android.trackmyself.fragments.FragmentNavigator;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.ApiClient;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.api.TmsApi;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.UserRegister;
import com.squareup.okhttp.OkHttpClient;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.LinkedList;

public class AppModule {
    private final MainActivity activity;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private TripUploader tripUploader;

    public AppModule(MainActivity activity) {
        this.activity = activity;
    }

    public MainActivity getActivity() {
        // The file is reopened on every call, and the prefs and editor fields are only set here,
        // so they stay null until the activity has been requested.
        prefs = activity.getSharedPreferences("SERVICE_STARTED", Context.MODE_PRIVATE);
        editor = prefs.edit();
        return activity;
    }

    public TripUploader createTripUploader() {
        // Each call replaces the stored tripUploader with a new instance.
        tripUploader = new TripUploader();
        return tripUploader;
    }

    public TripSender createTripSender() {
        return new TripSender();
    }

    public FragmentNavigator createFragments() {
        return new FragmentNavigator(activity.getSupportFragmentManager(), new LinkedList<>());
    }

    public VehicleSync createVehicleStore() {
        return new VehicleSync(new ArrayList<EVehicle>(), activity);
    }

    public LoginCallback createApiClient() {
        OkHttpClient okClient = new OkHttpClient();
        okClient.interceptors().add(new LoggingInterceptor());
        CookieManager cookieManager = new CookieManager();
        // Installs the manager as the process-wide default cookie handler, replacing any earlier
        // one, so each call affects all code that uses the default.
        CookieHandler.setDefault(cookieManager);
        // ACCEPT_ALL keeps every cookie regardless of where it came from.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        ApiClient newClient = new ApiClient(cookieManager, okClient);
        TmsApi service = newClient.createService(TmsApi.class);
        return new LoginCallback(service);
    }

    public UserRegister createUserRegister() {
        return new UserRegister();
    }

    public CampaignManager createCampaignManager() {
        return new CampaignManager();
    }
}
