/*
 * Dagger factory that returns the result of AppModule.createUserRegister on every get(). That
 * method constructs a new UserRegister each time, so callers get separate instances; a null result
 * is reported as a NullPointerException with Dagger's provides-method message.
 */
package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.tmsCore.data.UserRegister;

public final class UserRegisterFactory implements dagger.internal.Factory<UserRegister> {
    private final AppModule module;

    public UserRegisterFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserRegister get() {
        UserRegister provided = module.createUserRegister();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<UserRegister> create(AppModule module) {
        return new UserRegisterFactory(module);
    }
}
