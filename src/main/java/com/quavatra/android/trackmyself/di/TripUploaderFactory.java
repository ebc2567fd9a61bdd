package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;

/**
 * Every get() calls createTripUploader, so each call yields a new TripUploader; a null result
 * throws NullPointerException here.
 */
public final class TripUploaderFactory implements dagger.internal.Factory<TripUploader> {
    private final AppModule module;

    public TripUploaderFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TripUploader get() {
        TripUploader provided = module.createTripUploader();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<TripUploader> create(AppModule module) {
        return new TripUploaderFactory(module);
    }
}
