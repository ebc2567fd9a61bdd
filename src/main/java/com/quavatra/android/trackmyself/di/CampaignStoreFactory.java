package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;

/**
 * Every get() calls createCampaignStore, so each call yields a new TripUploader; a null result
 * throws NullPointerException here.
 */
public final class CampaignStoreFactory implements dagger.internal.Factory<TripUploader> {
    private final AppModule module;

    public CampaignStoreFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TripUploader get() {
        TripUploader provided = module.createCampaignStore();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<TripUploader> create(AppModule module) {
        return new CampaignStoreFactory(module);
    }
}
