package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;

/**
 * Every get() calls createSessionStore, so each call yields a new CampaignManager; a null result
 * throws NullPointerException here.
 */
public final class SessionStoreFactory implements dagger.internal.Factory<CampaignManager> {
    private final AppModule module;

    public SessionStoreFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CampaignManager get() {
        CampaignManager provided = module.createSessionStore();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<CampaignManager> create(AppModule module) {
        return new SessionStoreFactory(module);
    }
}
