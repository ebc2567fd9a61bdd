package com.quavatra.android.trackmyself.tmsCore.data;

import com.orm.SugarRecord;

/**
 * The user's own combustion car, stored as a Sugar record and sent to the server as is. fuelType
 * is "petrol" or "diesel", powerUnit "PS" or "kW", fuelConsumption in l/100 km.
 */
public class CarNote extends SugarRecord {
    private String name;
    private String category;
    private String fuelType;
    private double fuelConsumption;
    private int enginePower;
    private String powerUnit;

    public CarNote() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public double getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public int getEnginePower() {
        return enginePower;
    }

    public void setEnginePower(int enginePower) {
        this.enginePower = enginePower;
    }

    public String getPowerUnit() {
        return powerUnit;
    }

    public void setPowerUnit(String powerUnit) {
        this.powerUnit = powerUnit;
    }
}
