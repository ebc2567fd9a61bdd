/*
 * Fills a UserAccountManager's injected fields from four providers: the activity, the user
 * register, the login API service and the fragment navigator. Each injectMembers call asks every
 * provider for a value, so whether instances are shared depends on how the providers are bound.
 * The fields are package-private, which lets this class in the same package assign them directly.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.fragments.FragmentNavigator;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserRegister;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserAccountManagerMembersInjector implements MembersInjector<UserAccountManager> {
    private final Provider<MainActivity> activityProvider;
    private final Provider<UserRegister> userRegisterProvider;
    private final Provider<LoginCallback> apiProvider;
    private final Provider<FragmentNavigator> fragmentProvider;

    public UserAccountManagerMembersInjector(Provider<MainActivity> activityProvider, Provider<UserRegister> userRegisterProvider, Provider<LoginCallback> apiProvider, Provider<FragmentNavigator> fragmentProvider) {
        // These null checks apply only when Java assertions are enabled.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert userRegisterProvider != null;
        this.userRegisterProvider = userRegisterProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public void injectMembers(UserAccountManager instance) {
        // A null target fails fast with an explicit NullPointerException, instead of failing on
        // the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activity = activityProvider.get();
        instance.userRegister = userRegisterProvider.get();
        instance.apiService = apiProvider.get();
        instance.navigator = fragmentProvider.get();
    }

    public static MembersInjector<UserAccountManager> create(Provider<MainActivity> activityProvider, Provider<UserRegister> userRegisterProvider, Provider<LoginCallback> apiProvider, Provider<FragmentNavigator> fragmentProvider) {
        return new UserAccountManagerMembersInjector(activityProvider, userRegisterProvider, apiProvider, fragmentProvider);
    }
}
