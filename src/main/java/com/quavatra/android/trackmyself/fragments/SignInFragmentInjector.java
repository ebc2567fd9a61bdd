/*
 * Wires a SignInFragment: the BaseFragment injector fills the inherited members, then userSession,
 * navigator and authService receive a UserAccountManager, a FragmentNavigator and a LoginCallback.
 * The four collaborators are fixed at construction, and the providers are queried anew on each
 * injectMembers call. Whether two fragments share an instance therefore depends on how each
 * provider is bound.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link SignInFragment}.
 */
public final class SignInFragmentInjector implements MembersInjector<SignInFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<UserAccountManager> accountProvider;
    private final Provider<FragmentNavigator> navigatorProvider;
    private final Provider<LoginCallback> authServiceProvider;

    /**
     * The asserts reject null only when assertions are enabled at run time; in a normal run a null
     * is stored and throws when injectMembers uses it.
     */
    public SignInFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<UserAccountManager> accountProvider, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> authServiceProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
    }

    @Override
    public void injectMembers(SignInFragment target) {
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(target);
    target.userSession = accountProvider.get();
    target.navigator = navigatorProvider.get();
    // authService is the LoginCallback that SignInProfileCallback uses to log in again after a 401
    // response.
    target.authService = authServiceProvider.get();
    }

    public static MembersInjector<SignInFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<UserAccountManager> accountProvider, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> authServiceProvider) {
        return new SignInFragmentInjector(parentInjector, accountProvider, navigatorProvider, authServiceProvider);
    }
}
