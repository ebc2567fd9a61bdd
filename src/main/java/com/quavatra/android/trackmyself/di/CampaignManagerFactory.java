/*
 * Supplies CampaignManager instances to Dagger by asking the AppModule it was built with, and
 * create() is the static entry point that wraps a module in this factory.
 */
package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;

/**
 * Every get() calls createCampaignManager, so each call yields a new CampaignManager; a null result
 * throws NullPointerException here.
 */
public final class CampaignManagerFactory implements dagger.internal.Factory<CampaignManager> {
    private final AppModule module;

    public CampaignManagerFactory(AppModule module) {
        // The assert runs only when assertions are enabled, so otherwise a null module is stored
        // and fails on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public CampaignManager get() {
        CampaignManager provided = module.createCampaignManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<CampaignManager> create(AppModule module) {
        return new CampaignManagerFactory(module);
    }
}
