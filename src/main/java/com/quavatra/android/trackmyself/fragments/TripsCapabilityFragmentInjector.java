/*
 * Implements Dagger's MembersInjector for TripsCapabilityFragment. The constructor takes the
 * BaseFragment injector and six providers. Each injectMembers call first runs the base injector
 * and then sets six fragment fields, one from each provider, in a fixed order. Whether a field
 * holds a shared or a fresh object depends on how its provider is scoped. The static create method
 * is only a factory that forwards its arguments to the constructor.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripsCapabilityFragmentInjector implements MembersInjector<TripsCapabilityFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<VehicleSync> vehicleSyncProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<LoginCallback> apiServiceProvider;
    private final Provider<TripUploader> tripUploaderProvider;
    private final Provider<FragmentNavigator> navigatorProvider;
    private final Provider<TripSender> tripSenderProvider;

    public TripsCapabilityFragmentInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<VehicleSync> vehicleSyncProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<LoginCallback> apiServiceProvider,
            Provider<TripUploader> tripUploaderProvider,
            Provider<FragmentNavigator> navigatorProvider,
            Provider<TripSender> tripSenderProvider) {
        // These checks apply only when assertions are enabled; without them a null provider is
        // kept and throws a NullPointerException the first time injectMembers calls get on it.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert vehicleSyncProvider != null;
        this.vehicleSyncProvider = vehicleSyncProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert tripUploaderProvider != null;
        this.tripUploaderProvider = tripUploaderProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert tripSenderProvider != null;
        this.tripSenderProvider = tripSenderProvider;
    }

    @Override 
    public void injectMembers(TripsCapabilityFragment instance) {
        // Rejecting null here happens before the base injector or any provider runs, so a failed
        // call leaves no dependencies created.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are set first, so by the time the fragment's own fields are assigned,
        // BaseFragment's injection has completed.
        baseInjector.injectMembers(instance);
        // Each get() is made on every injection, so injecting two fragments gives them the same
        // object only if the provider is scoped.
        instance.vehicleSync = vehicleSyncProvider.get();
        instance.preferences = preferencesProvider.get();
        // The field named apiService receives the value from the LoginCallback provider.
        instance.apiService = apiServiceProvider.get();
        instance.tripUploader = tripUploaderProvider.get();
        instance.navigator = navigatorProvider.get();
        instance.tripSender = tripSenderProvider.get();
    }

    public static MembersInjector<TripsCapabilityFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<VehicleSync> vehicleSyncProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<LoginCallback> apiServiceProvider,
            Provider<TripUploader> tripUploaderProvider,
            Provider<FragmentNavigator> navigatorProvider,
            Provider<TripSender> tripSenderProvider) {
        return new TripsCapabilityFragmentInjector(baseInjector, vehicleSyncProvider, preferencesProvider, apiServiceProvider, tripUploaderProvider, navigatorProvider, tripSenderProvider);
    }
}
