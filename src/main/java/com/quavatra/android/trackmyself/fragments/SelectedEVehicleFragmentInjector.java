/*
 * Lets Dagger populate a SelectedEVehicleFragment through two collaborators, the BaseFragment
 * injector and a UserAccountManager provider. Both are captured at construction and reused for
 * every fragment passed to injectMembers.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link SelectedEVehicleFragment}.
 */
public final class SelectedEVehicleFragmentInjector implements MembersInjector<SelectedEVehicleFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<UserAccountManager> userManagerProvider;

    /**
     * A null argument is stopped here only when the JVM runs with assertions enabled; otherwise it
     * is kept and fails later in injectMembers.
     */
    public SelectedEVehicleFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<UserAccountManager> userManagerProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public void injectMembers(SelectedEVehicleFragment target) {
        // A null target throws before the parent injector or the provider is invoked.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseFragment members are injected first, then userManager, which receives the
        // UserAccountManager.
        parentInjector.injectMembers(target);
    target.userManager = userManagerProvider.get();
    }

    public static MembersInjector<SelectedEVehicleFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<UserAccountManager> userManagerProvider) {
        return new SelectedEVehicleFragmentInjector(parentInjector, userManagerProvider);
    }
}
