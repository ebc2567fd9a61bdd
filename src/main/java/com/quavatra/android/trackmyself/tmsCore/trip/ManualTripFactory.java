package com.quavatra.android.trackmyself.tmsCore.trip;

public enum ManualTripFactory implements a.a.a_2<ManualTripBuilder> {

    INSTANCE;

    @Override
    public ManualTripBuilder get() {
        return create();
    }

    public ManualTripBuilder create() {
        return new ManualTripBuilder();
    }

    public static a.a.a_2<ManualTripBuilder> getInstance() {
        return INSTANCE;
    }
}
