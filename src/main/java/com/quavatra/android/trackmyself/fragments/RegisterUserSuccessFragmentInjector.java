/*
 * Gives a RegisterUserSuccessFragment its dependencies: the inherited BaseFragment members through
 * the parent injector, then navigator from the FragmentNavigator provider, requested afresh on
 * each injectMembers call.
 */
package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link RegisterUserSuccessFragment}.
 */
public final class RegisterUserSuccessFragmentInjector implements MembersInjector<RegisterUserSuccessFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<FragmentNavigator> navigatorProvider;

    /**
     * These asserts are active only when assertions are enabled; a null that slips through is
     * stored and only fails at injection time.
     */
    public RegisterUserSuccessFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<FragmentNavigator> navigatorProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(RegisterUserSuccessFragment target) {
        // A null target is refused with a NullPointerException before the parent injector or the
        // provider is touched.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(target);
    target.navigator = navigatorProvider.get();
    }

    public static MembersInjector<RegisterUserSuccessFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<FragmentNavigator> navigatorProvider) {
        return new RegisterUserSuccessFragmentInjector(parentInjector, navigatorProvider);
    }
}
