/*
 * Dagger factory producing a LoginCallback built by AppModule.createApiClient. Each get() runs
 * that method again, so it builds a new HTTP client and cookie manager every time; a null result
 * throws NullPointerException.
 */
package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

public final class ApiClientFactory implements dagger.internal.Factory<LoginCallback> {
    private final AppModule module;

    public ApiClientFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LoginCallback get() {
        LoginCallback provided = module.createApiClient();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<LoginCallback> create(AppModule module) {
        return new ApiClientFactory(module);
    }
}
