/*
 * Builds UserAccountManager instances on request: get() constructs one and then has the members
 * injector assign its injected fields. create() wraps an injector in a new factory.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserAccountManagerFactory implements Factory<UserAccountManager> {
    private final MembersInjector<UserAccountManager> userAccountManagerMembersInjector;

    public UserAccountManagerFactory(MembersInjector<UserAccountManager> userAccountManagerMembersInjector) {
        // This assert runs only when Java assertions are enabled; otherwise a null injector is
        // accepted here.
        assert userAccountManagerMembersInjector != null;
        this.userAccountManagerMembersInjector = userAccountManagerMembersInjector;
    }

    @Override
    public UserAccountManager get() {
        UserAccountManager instance = new UserAccountManager();
        userAccountManagerMembersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserAccountManager> create(MembersInjector<UserAccountManager> userAccountManagerMembersInjector) {
        return new UserAccountManagerFactory(userAccountManagerMembersInjector);
    }
}
