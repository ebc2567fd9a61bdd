/*
 * Fills a StopTrackingFragment by handing the inherited members to the BaseFragment injector, then
 * assigning trackingService and preferences from TripUploader and AppPreferences providers.
 * injectMembers can be called repeatedly on the same fragment, and each call overwrites both
 * fields with the providers' current results.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link StopTrackingFragment}.
 */
public final class StopTrackingFragmentInjector implements MembersInjector<StopTrackingFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<TripUploader> trackingServiceProvider;
    private final Provider<AppPreferences> preferencesProvider;

    /**
     * The asserts run only with assertions enabled, so in a normal run a null provider is accepted
     * and fails in injectMembers.
     */
    public StopTrackingFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<TripUploader> trackingServiceProvider, Provider<AppPreferences> preferencesProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert trackingServiceProvider != null;
        this.trackingServiceProvider = trackingServiceProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(StopTrackingFragment target) {
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class injection comes before the subclass fields on every call.
        parentInjector.injectMembers(target);
    target.trackingService = trackingServiceProvider.get();
    target.preferences = preferencesProvider.get();
    }

    public static MembersInjector<StopTrackingFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<TripUploader> trackingServiceProvider, Provider<AppPreferences> preferencesProvider) {
        return new StopTrackingFragmentInjector(parentInjector, trackingServiceProvider, preferencesProvider);
    }
}
