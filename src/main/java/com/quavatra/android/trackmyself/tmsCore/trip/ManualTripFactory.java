/*
 * A singleton Dagger factory whose get and create both return a new ManualTripBuilder, so each
 * injection gets a fresh builder and trip.
 */
package com.quavatra.android.trackmyself.tmsCore.trip;

public enum ManualTripFactory implements dagger.internal.Factory<ManualTripBuilder> {

    INSTANCE;

    @Override
    public ManualTripBuilder get() {
        return create();
    }

    public ManualTripBuilder create() {
        return new ManualTripBuilder();
    }

    public static dagger.internal.Factory<ManualTripBuilder> getInstance() {
        return INSTANCE;
    }
}
