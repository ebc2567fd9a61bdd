/*
 * Dagger factory for VehicleSync from AppModule.createVehicleStore. Each get() builds a new
 * VehicleSync with an empty ArrayList of EVehicle and the module's activity, so instances do not
 * share a vehicle list; a null result throws NullPointerException.
 */
package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;

public final class VehicleStoreFactory implements dagger.internal.Factory<VehicleSync> {
    private final AppModule module;

    public VehicleStoreFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public VehicleSync get() {
        VehicleSync provided = module.createVehicleStore();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<VehicleSync> create(AppModule module) {
        return new VehicleStoreFactory(module);
    }
}
