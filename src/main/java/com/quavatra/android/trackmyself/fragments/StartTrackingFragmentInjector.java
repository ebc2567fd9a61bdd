/*
 * Completes injection of a StartTrackingFragment: the BaseFragment injector runs first, then
 * trackingService receives a TripUploader and preferences an AppPreferences from their providers.
 * StartTrackingFragment asks the main component to inject it in onActivityCreated, so both fields
 * are unset before that callback.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link StartTrackingFragment}.
 */
public final class StartTrackingFragmentInjector implements MembersInjector<StartTrackingFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<TripUploader> trackingServiceProvider;
    private final Provider<AppPreferences> preferencesProvider;

    /**
     * The null checks here are asserts and take effect only with assertions enabled; otherwise a
     * null provider is kept and throws inside injectMembers.
     */
    public StartTrackingFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<TripUploader> trackingServiceProvider, Provider<AppPreferences> preferencesProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert trackingServiceProvider != null;
        this.trackingServiceProvider = trackingServiceProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(StartTrackingFragment target) {
        // A null target throws before any provider's get is called.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(target);
    target.trackingService = trackingServiceProvider.get();
    target.preferences = preferencesProvider.get();
    }

    public static MembersInjector<StartTrackingFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<TripUploader> trackingServiceProvider, Provider<AppPreferences> preferencesProvider) {
        return new StartTrackingFragmentInjector(parentInjector, trackingServiceProvider, preferencesProvider);
    }
}
