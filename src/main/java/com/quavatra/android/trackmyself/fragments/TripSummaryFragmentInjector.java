/*
 * Implements Dagger's MembersInjector for TripSummaryFragment. The constructor stores the
 * BaseFragment injector and one provider for each field. injectMembers fills the fragment first
 * through the base injector and then from the providers. Each field gets whatever its provider
 * returns at that call, so the provider's scoping decides whether instances are shared between
 * fragments. The static create method only forwards its arguments to the constructor.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripSummaryFragmentInjector implements MembersInjector<TripSummaryFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<MainActivity> activityProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<TripUploader> tripRepositoryProvider;
    private final Provider<UserAccountManager> userManagerProvider;

    public TripSummaryFragmentInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<MainActivity> activityProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<TripUploader> tripRepositoryProvider,
            Provider<UserAccountManager> userManagerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored, and the first injectMembers call that uses it throws a NullPointerException.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert tripRepositoryProvider != null;
        this.tripRepositoryProvider = tripRepositoryProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    @Override 
    public void injectMembers(TripSummaryFragment instance) {
        // A null target is rejected before any provider is called, so no dependency gets created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own fields, following the class
        // hierarchy from top to bottom.
        baseInjector.injectMembers(instance);
        // Fields are assigned directly, so they must be visible from this package, which rules out
        // private fields in the fragment.
        instance.activity = activityProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.tripRepository = tripRepositoryProvider.get();
        instance.userManager = userManagerProvider.get();
    }

    public static MembersInjector<TripSummaryFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<MainActivity> activityProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<TripUploader> tripRepositoryProvider,
            Provider<UserAccountManager> userManagerProvider) {
        return new TripSummaryFragmentInjector(baseInjector, activityProvider, preferencesProvider, tripRepositoryProvider, userManagerProvider);
    }
}
