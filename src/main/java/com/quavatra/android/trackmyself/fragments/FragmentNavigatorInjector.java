/*
 * Fills the four package-private dependency fields of FragmentNavigator from Dagger providers,
 * implementing Dagger's MembersInjector. The constructor, or the static create factory, stores one
 * provider per field. injectMembers then calls get on each provider and writes the result into the
 * given instance.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;

public final class FragmentNavigatorInjector implements dagger.MembersInjector<FragmentNavigator> {

    /**
     * Each provider is read on every injectMembers call, so whether instances are shared depends
     * on the provider, not on this class.
     */
    private final javax.inject.Provider<VehicleSync> vehicleSyncProvider;
    private final javax.inject.Provider<MainActivity> activityProvider;
    private final javax.inject.Provider<AppPreferences> fragmentStateStoreProvider;
    private final javax.inject.Provider<CampaignManager> campaignManagerProvider;

    public FragmentNavigatorInjector(javax.inject.Provider<VehicleSync> vehicleSyncProvider,
                               javax.inject.Provider<MainActivity> activityProvider,
                               javax.inject.Provider<AppPreferences> fragmentStateStoreProvider,
                               javax.inject.Provider<CampaignManager> campaignManagerProvider) {
        // Java asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, in injectMembers().
        assert vehicleSyncProvider != null;
        this.vehicleSyncProvider = vehicleSyncProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert fragmentStateStoreProvider != null;
        this.fragmentStateStoreProvider = fragmentStateStoreProvider;
        assert campaignManagerProvider != null;
        this.campaignManagerProvider = campaignManagerProvider;
    }

    @Override
    public void injectMembers(FragmentNavigator instance) {
        // Null is rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment works only because FragmentNavigator keeps these fields
        // package-private in this same package.
        instance.vehicleSync = this.vehicleSyncProvider.get();
        instance.activity = this.activityProvider.get();
        instance.fragmentStateStore = this.fragmentStateStoreProvider.get();
        instance.campaignManager = this.campaignManagerProvider.get();
    }

    /**
     * Same result as the constructor, but callers get the MembersInjector type rather than this
     * class.
     */
    public static dagger.MembersInjector<FragmentNavigator> create(javax.inject.Provider<VehicleSync> vehicleSyncProvider,
                                                  javax.inject.Provider<MainActivity> activityProvider,
                                                  javax.inject.Provider<AppPreferences> fragmentStateStoreProvider,
                                                  javax.inject.Provider<CampaignManager> campaignManagerProvider) {
        return new FragmentNavigatorInjector(vehicleSyncProvider,
                activityProvider,
                fragmentStateStoreProvider,
                campaignManagerProvider);
    }
}
