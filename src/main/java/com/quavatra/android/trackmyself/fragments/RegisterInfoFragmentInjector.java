/*
 * Sets up a RegisterInfoFragment for use: the BaseFragment injector fills the inherited members,
 * then navigator receives whatever the FragmentNavigator provider returns on that call.
 */
package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link RegisterInfoFragment}.
 */
public final class RegisterInfoFragmentInjector implements MembersInjector<RegisterInfoFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<FragmentNavigator> navigatorProvider;

    /**
     * The asserts only act when assertions are enabled; without them a null provider is accepted
     * here and throws later inside injectMembers.
     */
    public RegisterInfoFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<FragmentNavigator> navigatorProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(RegisterInfoFragment target) {
        // A null target throws before either injection step runs, so neither the parent injector
        // nor the provider is called.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(target);
    target.navigator = navigatorProvider.get();
    }

    public static MembersInjector<RegisterInfoFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<FragmentNavigator> navigatorProvider) {
        return new RegisterInfoFragmentInjector(parentInjector, navigatorProvider);
    }
}
