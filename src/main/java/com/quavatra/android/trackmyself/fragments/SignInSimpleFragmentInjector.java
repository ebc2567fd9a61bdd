/*
 * Injects a SignInSimpleFragment in two steps: BaseFragment members through the parent injector,
 * then navigator from a FragmentNavigator provider that is asked for a value on every call.
 */
package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link SignInSimpleFragment}.
 */
public final class SignInSimpleFragmentInjector implements MembersInjector<SignInSimpleFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<FragmentNavigator> navigatorProvider;

    /**
     * Without assertions enabled these checks are skipped, so a null argument is stored and fails
     * only during injection.
     */
    public SignInSimpleFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<FragmentNavigator> navigatorProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(SignInSimpleFragment target) {
        // Null is rejected before either injection step begins.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(target);
    target.navigator = navigatorProvider.get();
    }

    public static MembersInjector<SignInSimpleFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<FragmentNavigator> navigatorProvider) {
        return new SignInSimpleFragmentInjector(parentInjector, navigatorProvider);
    }
}
