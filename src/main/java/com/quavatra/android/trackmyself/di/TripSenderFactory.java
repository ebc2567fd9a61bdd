package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.tmsCore.account.TripSender;

/**
 * Every get() calls createTripSender, so each call yields a new TripSender; a null result throws
 * here.
 */
public final class TripSenderFactory implements dagger.internal.Factory<TripSender> {
    private final AppModule module;

    public TripSenderFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TripSender get() {
        TripSender provided = module.createTripSender();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<TripSender> create(AppModule module) {
        return new TripSenderFactory(module);
    }
}
