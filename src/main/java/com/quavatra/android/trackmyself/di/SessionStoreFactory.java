package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;

/**
 * Every get() calls createSessionStore, so each call yields a new CampaignManager; a null result
 * throws NullPointerException here.
 */
public final class SessionStoreFactory implements a.a.a_2<CampaignManager> {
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

    public static a.a.a_2<CampaignManager> create(AppModule module) {
        return new SessionStoreFactory(module);
    }
}
