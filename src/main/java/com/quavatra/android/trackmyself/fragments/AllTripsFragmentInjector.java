/*
 * Fills the injectable fields of an AllTripsFragment from four providers, after the BaseFragment
 * injector has filled the inherited ones. The providers are captured once, through create or the
 * constructor. Each injectMembers call asks every provider for a fresh value, so one injector
 * instance can serve many fragments.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link AllTripsFragment}.
 */
public final class AllTripsFragmentInjector implements MembersInjector<AllTripsFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<TripUploader> tripRepositoryProvider;
    private final Provider<TripSender> syncManagerProvider;
    private final Provider<LoginCallback> tripApiProvider;
    private final Provider<FragmentNavigator> navigatorProvider;

    /**
     * Each provider is stored as given. The assert checks run only when the JVM has assertions
     * enabled; otherwise a null argument is kept and surfaces later as a NullPointerException
     * inside injectMembers.
     */
    public AllTripsFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<TripUploader> tripRepositoryProvider, Provider<TripSender> syncManagerProvider, Provider<LoginCallback> tripApiProvider, Provider<FragmentNavigator> navigatorProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert tripRepositoryProvider != null;
        this.tripRepositoryProvider = tripRepositoryProvider;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert tripApiProvider != null;
        this.tripApiProvider = tripApiProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(AllTripsFragment target) {
        // A null target fails fast here, before any provider is consulted or any field is written.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent injection runs before the subclass fields, so BaseFragment's members are in place
        // when the four assignments below happen.
        parentInjector.injectMembers(target);
    target.tripRepository = tripRepositoryProvider.get();
    target.syncManager = syncManagerProvider.get();
    target.tripApi = tripApiProvider.get();
    target.navigator = navigatorProvider.get();
    }

    public static MembersInjector<AllTripsFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<TripUploader> tripRepositoryProvider, Provider<TripSender> syncManagerProvider, Provider<LoginCallback> tripApiProvider, Provider<FragmentNavigator> navigatorProvider) {
        return new AllTripsFragmentInjector(parentInjector, tripRepositoryProvider, syncManagerProvider, tripApiProvider, navigatorProvider);
    }
}
