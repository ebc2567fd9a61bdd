package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for TripSummaryFragment. It fills BaseFragment members first, then the
 * four fields this fragment declares.
 */
public final class TripSummaryFragmentInjector implements MembersInjector<TripSummaryFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<MainActivity> activityProvider;
    private final Provider<AppPreferences> dataProvider;
    private final Provider<TripUploader> serviceProvider;
    private final Provider<UserAccountManager> repositoryProvider;

    public TripSummaryFragmentInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<MainActivity> activityProvider,
            Provider<AppPreferences> dataProvider,
            Provider<TripUploader> serviceProvider,
            Provider<UserAccountManager> repositoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override 
    public void injectMembers(TripSummaryFragment instance) {
        // Fails fast on a null target instead of leaving a half-injected fragment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members go first, so subclass fields are set on top of them.
        baseInjector.injectMembers(instance);
        // Each get() runs once per injection. The fragment holds the results, not the providers.
        instance.activity = activityProvider.get();
        instance.preferences = dataProvider.get();
        instance.tripRepository = serviceProvider.get();
        instance.userManager = repositoryProvider.get();
    }

    public static MembersInjector<TripSummaryFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<MainActivity> activityProvider,
            Provider<AppPreferences> dataProvider,
            Provider<TripUploader> serviceProvider,
            Provider<UserAccountManager> repositoryProvider) {
        return new TripSummaryFragmentInjector(baseInjector, activityProvider, dataProvider, serviceProvider, repositoryProvider);
    }
}
