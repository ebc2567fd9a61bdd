package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for TripsCapabilityFragment. It fills BaseFragment members first, then
 * six subclass fields, each from its own provider.
 */
public final class TripsCapabilityFragmentInjector implements MembersInjector<TripsCapabilityFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<VehicleSync> cacheProvider;
    private final Provider<AppPreferences> settingsProvider;
    private final Provider<LoginCallback> clientProvider;
    private final Provider<TripUploader> repositoryProvider;
    private final Provider<FragmentNavigator> adapterProvider;
    private final Provider<TripSender> locationProvider;

    public TripsCapabilityFragmentInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<VehicleSync> cacheProvider,
            Provider<AppPreferences> settingsProvider,
            Provider<LoginCallback> clientProvider,
            Provider<TripUploader> repositoryProvider,
            Provider<FragmentNavigator> adapterProvider,
            Provider<TripSender> locationProvider) {
        // Asserts are active only with assertions enabled. Without them, a null provider surfaces
        // only when injectMembers calls its get().
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
    }

    @Override 
    public void injectMembers(TripsCapabilityFragment instance) {
        // A null target throws at once, so no partly injected fragment can exist.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseFragment members are set before any subclass field, the same order as the other
        // injectors.
        baseInjector.injectMembers(instance);
        // Each provider is queried once per injection. Whether the instance is shared or fresh
        // depends on that provider's binding.
        instance.vehicleSync = cacheProvider.get();
        instance.preferences = settingsProvider.get();
        instance.apiService = clientProvider.get();
        instance.tripUploader = repositoryProvider.get();
        instance.navigator = adapterProvider.get();
        instance.tripSender = locationProvider.get();
    }

    /**
     * Static factory that takes the same arguments, in the same order, as the constructor.
     */
    public static MembersInjector<TripsCapabilityFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<VehicleSync> cacheProvider,
            Provider<AppPreferences> settingsProvider,
            Provider<LoginCallback> clientProvider,
            Provider<TripUploader> repositoryProvider,
            Provider<FragmentNavigator> adapterProvider,
            Provider<TripSender> locationProvider) {
        return new TripsCapabilityFragmentInjector(baseInjector, cacheProvider, settingsProvider, clientProvider, repositoryProvider, adapterProvider, locationProvider);
    }
}
