/*
 * Injects a ManualTripFragment in two stages. The BaseFragment injector fills the inherited fields
 * first, then three providers fill the fragment's own tripManager, tripRecorder and navigator
 * fields. The static create factory takes the same four arguments as the constructor.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.trip.ManualTripBuilder;

public final class ManualTripFragmentInjector implements dagger.MembersInjector<ManualTripFragment> {
    /**
     * Handles the fields BaseFragment declares, so this class deals only with ManualTripFragment's
     * own fields.
     */
    private final dagger.MembersInjector<BaseFragment> superInjector;
    private final javax.inject.Provider<TripSender> tripManagerProvider;
    private final javax.inject.Provider<ManualTripBuilder> tripRecorderProvider;
    private final javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider;

    public ManualTripFragmentInjector(dagger.MembersInjector<BaseFragment> superInjector,
                                      javax.inject.Provider<TripSender> tripManagerProvider,
                                      javax.inject.Provider<ManualTripBuilder> tripRecorderProvider,
                                      javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider) {
        // Java asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, when injectMembers() calls get on it.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert tripManagerProvider != null;
        this.tripManagerProvider = tripManagerProvider;
        assert tripRecorderProvider != null;
        this.tripRecorderProvider = tripRecorderProvider;
        assert fragmentNavigatorProvider != null;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    }

    @Override
    public void injectMembers(ManualTripFragment instance) {
        // Null fails with NullPointerException before the super injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before any of this class's providers is read.
        superInjector.injectMembers(instance);
        // tripManager receives a TripSender and tripRecorder a ManualTripBuilder.
        instance.tripManager = tripManagerProvider.get();
        instance.tripRecorder = tripRecorderProvider.get();
        // navigator gets whichever FragmentNavigator the provider yields. This class creates none
        // itself.
        instance.navigator = fragmentNavigatorProvider.get();
    }

    public static dagger.MembersInjector<ManualTripFragment> create(dagger.MembersInjector<BaseFragment> superInjector,
                                                   javax.inject.Provider<TripSender> tripManagerProvider,
                                                   javax.inject.Provider<ManualTripBuilder> tripRecorderProvider,
                                                   javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider) {
        return new ManualTripFragmentInjector(superInjector,
                tripManagerProvider,
                tripRecorderProvider,
                fragmentNavigatorProvider);
    }
}
