package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.trip.ManualTripBuilder;

/**
 * Fills the injected fields of ManualTripFragment. BaseFragment fields are filled first by the
 * super injector, then this class's own three.
 */
public final class ManualTripFragmentInjector implements a.a_2<ManualTripFragment> {
    private final a.a_2<BaseFragment> superInjector;
    private final b.a.a_2<TripSender> tripDataProvider;
    private final b.a.a_2<ManualTripBuilder> preferenceStoreProvider;
    private final b.a.a_2<FragmentNavigator> fragmentNavigatorProvider;

    public ManualTripFragmentInjector(a.a_2<BaseFragment> superInjector,
                                      b.a.a_2<TripSender> tripDataProvider,
                                      b.a.a_2<ManualTripBuilder> preferenceStoreProvider,
                                      b.a.a_2<FragmentNavigator> fragmentNavigatorProvider) {
        // Java asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, when a() calls get on it.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert tripDataProvider != null;
        this.tripDataProvider = tripDataProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert fragmentNavigatorProvider != null;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    }

    @Override
    public void a(ManualTripFragment instance) {
        // A null instance fails at once with an explicit message, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.a(instance);
        // Each provider is asked once per injection.
        instance.tripSender = tripDataProvider.get();
        instance.manualTripBuilder = preferenceStoreProvider.get();
        instance.fragmentNavigator = fragmentNavigatorProvider.get();
    }

    /**
     * Static factory taking the same arguments as the constructor.
     */
    public static a.a_2<ManualTripFragment> create(a.a_2<BaseFragment> superInjector,
                                                   b.a.a_2<TripSender> tripDataProvider,
                                                   b.a.a_2<ManualTripBuilder> preferenceStoreProvider,
                                                   b.a.a_2<FragmentNavigator> fragmentNavigatorProvider) {
        return new ManualTripFragmentInjector(superInjector,
                tripDataProvider,
                preferenceStoreProvider,
                fragmentNavigatorProvider);
    }
}
