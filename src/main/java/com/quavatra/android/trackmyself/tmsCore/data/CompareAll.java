/*
 * Carries one vehicle's comparison row as public mutable fields that callers read and write
 * directly, with no getters and no validation.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

public class CompareAll {
    public long eVehicleId;
    public String name;
    public String category;
    public double co2Emission;
    public String energyType;
    public double energyConsumption;
    public String plugType;
    public long maxReachKm;
    public long typicalReachKm;
    public double eFactor;
    public boolean favourite;

    public CompareAll() {
    }

    /**
     * energyConsumption and eFactor arrive as long and are widened into the double fields, so this
     * constructor only passes whole numbers. To keep a fractional value, assign the field
     * directly.
     */
    public CompareAll(long eVehicleId, String name, String category, double co2Emission,
                      String energyType, long energyConsumption, String plugType, long maxReachKm,
                      long typicalReachKm, long eFactor, boolean favourite) {
        this.eVehicleId = eVehicleId;
        this.name = name;
        this.category = category;
        this.co2Emission = co2Emission;
        this.energyType = energyType;
        this.energyConsumption = energyConsumption;
        this.plugType = plugType;
        this.maxReachKm = maxReachKm;
        this.typicalReachKm = typicalReachKm;
        this.eFactor = eFactor;
        this.favourite = favourite;
    }
}
