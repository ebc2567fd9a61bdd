/*
 * Fills AutoTripsService's four injected fields from providers after first running the injector
 * for its Service supertype. Each injectMembers call asks every provider once, in a fixed order:
 * preferences, trip uploader, main activity, fragment navigator, so whether the service shares
 * instances with other users depends on the providers' own scoping. The constructor's asserts only
 * run when assertions are enabled; otherwise a null provider is stored and the failure comes later
 * as a NullPointerException when injectMembers calls get() on it. The static create is the factory
 * entry point and just calls the constructor.
 */
package com.quavatra.android.trackmyself.tmsCore.services;

import android.app.Service;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.fragments.FragmentNavigator;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.utils.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link AutoTripsService}.
 */
public final class AutoTripsServiceMembersInjector implements MembersInjector<AutoTripsService> {

    /**
     * Runs first so any members injected for android.app.Service are in place before the service's
     * own fields.
     */
    private final MembersInjector<Service> supertypeInjector;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<TripUploader> tripUploaderProvider;
    private final Provider<MainActivity> activityProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;

    public AutoTripsServiceMembersInjector(MembersInjector<Service> supertypeInjector, Provider<AppPreferences> preferencesProvider, Provider<TripUploader> tripUploaderProvider, Provider<MainActivity> activityProvider, Provider<FragmentNavigator> fragmentNavigatorProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert tripUploaderProvider != null;
        this.tripUploaderProvider = tripUploaderProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert fragmentNavigatorProvider != null;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    }

    @Override
    public void injectMembers(AutoTripsService instance) {
        // Checked before the supertype injector runs, so a null instance fails with this message
        // and no provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.preferences = preferencesProvider.get();
        instance.tripUploader = tripUploaderProvider.get();
        // Whatever MainActivity the provider returns at this moment stays referenced by the
        // service until the service is gone.
        instance.activity = activityProvider.get();
        instance.fragmentNavigator = fragmentNavigatorProvider.get();
    }

    public static MembersInjector<AutoTripsService> create(MembersInjector<Service> supertypeInjector, Provider<AppPreferences> preferencesProvider, Provider<TripUploader> tripUploaderProvider, Provider<MainActivity> activityProvider, Provider<FragmentNavigator> fragmentNavigatorProvider) {
        return new AutoTripsServiceMembersInjector(supertypeInjector, preferencesProvider, tripUploaderProvider, activityProvider, fragmentNavigatorProvider);
    }
}
