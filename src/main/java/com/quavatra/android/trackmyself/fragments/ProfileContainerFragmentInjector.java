/*
 * Injects a ProfileContainerFragment by running the BaseFragment injector first and then setting
 * navigator from the FragmentNavigator provider, which is queried once per injectMembers call.
 */
package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link ProfileContainerFragment}.
 */
public final class ProfileContainerFragmentInjector implements MembersInjector<ProfileContainerFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<FragmentNavigator> navigatorProvider;

    /**
     * With assertions disabled, a null argument passes these checks silently and only fails when
     * injectMembers dereferences it.
     */
    public ProfileContainerFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<FragmentNavigator> navigatorProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(ProfileContainerFragment target) {
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before navigator is assigned, keeping base-class injection
        // ahead of subclass injection.
        parentInjector.injectMembers(target);
    target.navigator = navigatorProvider.get();
    }

    public static MembersInjector<ProfileContainerFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<FragmentNavigator> navigatorProvider) {
        return new ProfileContainerFragmentInjector(parentInjector, navigatorProvider);
    }
}
