package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;

/**
 * Fills FragmentNavigator's four package-private fields. Unlike ManualTripFragmentInjector, no
 * super injector runs first.
 */
public final class TripManagerInjector implements a.a_2<FragmentNavigator> {

    private final b.a.a_2<VehicleSync> tripServiceProvider;
    private final b.a.a_2<MainActivity> activityProvider;
    private final b.a.a_2<AppPreferences> fragmentStateStoreProvider;
    private final b.a.a_2<CampaignManager> errorReporterProvider;

    public TripManagerInjector(b.a.a_2<VehicleSync> tripServiceProvider,
                               b.a.a_2<MainActivity> activityProvider,
                               b.a.a_2<AppPreferences> fragmentStateStoreProvider,
                               b.a.a_2<CampaignManager> errorReporterProvider) {
        // Java asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, in a().
        assert tripServiceProvider != null;
        this.tripServiceProvider = tripServiceProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert fragmentStateStoreProvider != null;
        this.fragmentStateStoreProvider = fragmentStateStoreProvider;
        assert errorReporterProvider != null;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public void a(FragmentNavigator instance) {
        // A null instance fails at once with an explicit message, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // FragmentNavigator's navigation, back handling and keyboard code read these fields, so
        // they must be set before any of those run.
        instance.tripService = this.tripServiceProvider.get();
        instance.activity = this.activityProvider.get();
        instance.fragmentStateStore = this.fragmentStateStoreProvider.get();
        instance.errorReporter = this.errorReporterProvider.get();
    }

    /**
     * Static factory taking the same arguments as the constructor.
     */
    public static a.a_2<FragmentNavigator> create(b.a.a_2<VehicleSync> tripServiceProvider,
                                                  b.a.a_2<MainActivity> activityProvider,
                                                  b.a.a_2<AppPreferences> fragmentStateStoreProvider,
                                                  b.a.a_2<CampaignManager> errorReporterProvider) {
        return new TripManagerInjector(tripServiceProvider,
                activityProvider,
                fragmentStateStoreProvider,
                errorReporterProvider);
    }
}
