/*
 * Injects a RegisterUserFragment. After the BaseFragment injector runs, userManager, navigator and
 * apiService are set, in that order, from providers of UserAccountManager, FragmentNavigator and
 * LoginCallback. The providers are kept for the injector's lifetime, and each is asked for a value
 * on every injection, so the same injector works for any number of fragment instances.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link RegisterUserFragment}.
 */
public final class RegisterUserFragmentInjector implements MembersInjector<RegisterUserFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<UserAccountManager> accountProvider;
    private final Provider<FragmentNavigator> navigatorProvider;
    private final Provider<LoginCallback> apiServiceProvider;

    /**
     * The asserts catch null arguments only when assertions are switched on; otherwise the nulls
     * are stored and throw when injectMembers calls get on them.
     */
    public RegisterUserFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<UserAccountManager> accountProvider, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> apiServiceProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(RegisterUserFragment target) {
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs first, so BaseFragment's members are filled before the three subclass fields are
        // assigned.
        parentInjector.injectMembers(target);
    target.userManager = accountProvider.get();
    target.navigator = navigatorProvider.get();
    target.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<RegisterUserFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<UserAccountManager> accountProvider, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> apiServiceProvider) {
        return new RegisterUserFragmentInjector(parentInjector, accountProvider, navigatorProvider, apiServiceProvider);
    }
}
