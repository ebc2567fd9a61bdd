/*
 * Dagger members injector for UserProfileFragment. injectMembers lets the BaseFragment injector
 * fill the inherited fields, then sets userRepository and navigator from their providers in that
 * order. create is a static factory taking the constructor's arguments.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserProfileFragmentInjector implements MembersInjector<UserProfileFragment>
{
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<UserAccountManager> userRepositoryProvider;
    private final Provider<FragmentNavigator> navigatorProvider;

    public UserProfileFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<UserAccountManager> userRepositoryProvider, Provider<FragmentNavigator> navigatorProvider)
    {
        // The asserts check only when assertions are enabled. Otherwise a null provider fails on
        // its first get().
        assert (baseInjector != null);
        this.baseInjector = baseInjector;
        assert (userRepositoryProvider != null);
        this.userRepositoryProvider = userRepositoryProvider;
        assert (navigatorProvider != null);
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(UserProfileFragment fragment)
    {
        // A null fragment throws before any injector or provider is used.
        if (fragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else
        {
            this.baseInjector.injectMembers(fragment);
            fragment.userRepository = this.userRepositoryProvider.get();
            fragment.navigator = this.navigatorProvider.get();
            return;
        }
    }

    public static MembersInjector<UserProfileFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<UserAccountManager> userRepositoryProvider, Provider<FragmentNavigator> navigatorProvider)
    {
        return new UserProfileFragmentInjector(baseInjector, userRepositoryProvider, navigatorProvider);
    }
}
