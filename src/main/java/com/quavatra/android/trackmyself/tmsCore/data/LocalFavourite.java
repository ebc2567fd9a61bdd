package com.quavatra.android.trackmyself.tmsCore.data;

import com.orm.SugarRecord;

import java.util.List;

/**
 * A favourite vehicle kept on the device (Sugar record). model holds the shown name, brand and
 * model joined with a space.
 */
public class LocalFavourite extends SugarRecord {
    private long vehicleId;
    private String model;
    private double co2;
    private double cost;

    public LocalFavourite() {
    }

    /**
     * The stored favourites for one vehicle id; empty when there is none.
     */
    public static List<LocalFavourite> getFavourite(long vehicleId) {
        return find(LocalFavourite.class, "VEHICLE_ID = ?", String.valueOf(vehicleId));
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Returns the same field as the model setter writes.
     */
    public String getName() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCo2(double co2) {
        this.co2 = co2;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }
}
