/*
 * Describes one electric vehicle as a mutable bean mapped to JSON with Gson. It holds identity,
 * make and model, energy and range figures, favourite and comparison flags, savings totals and an
 * email. It keeps two numeric ids: the JSON key id maps to eVehicleIdId, reached through getId and
 * setId, while eVehicleId is a separate field with its own accessors. Setters store values
 * unchanged, and the only getter that computes anything is getViewName, which joins brand and
 * model.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

import com.google.gson.annotations.SerializedName;

public class EVehicle {

    /**
     * Gson reads and writes this field under the JSON name id instead of its field name. Renaming
     * the field keeps the wire format, but changing the annotation value changes it.
     */
    @SerializedName("id")
    private long eVehicleIdId;
    private long eVehicleId;
    private String referenceId;
    private String externalId;
    private String name;
    private String brand;
    private String model;
    private String category;
    private double co2Emission;
    private String energyType;
    private double energyConsumption;
    private String plugType;
    private long maxReachKm;
    private long typicalReachKm;
    private double eFactor;
    private boolean favourite;
    private String imageUrl;
    private double co2Savings;
    private double costSavings;
    private boolean validForComparison;
    private String email;

    public EVehicle() {
    }

    /**
     * Takes energyConsumption as a long and widens it into the double field. All other arguments
     * are stored as given, in the listed order, which must match at every call site because many
     * neighbouring parameters share a type.
     */
    public EVehicle(long eVehicleIdId,
                    long eVehicleId,
                    String referenceId,
                    String externalId,
                    String name,
                    String brand,
                    String model,
                    String category,
                    double co2Emission,
                    String energyType,
                    long energyConsumption,
                    String plugType,
                    long maxReachKm,
                    long typicalReachKm,
                    double eFactor,
                    boolean favourite,
                    String imageUrl,
                    double co2Savings,
                    double costSavings,
                    boolean validForComparison,
                    String email) {
        this.eVehicleIdId = eVehicleIdId;
        this.eVehicleId = eVehicleId;
        this.referenceId = referenceId;
        this.externalId = externalId;
        this.name = name;
        this.brand = brand;
        this.model = model;
        this.category = category;
        this.co2Emission = co2Emission;
        this.energyType = energyType;
        this.energyConsumption = energyConsumption;
        this.plugType = plugType;
        this.maxReachKm = maxReachKm;
        this.typicalReachKm = typicalReachKm;
        this.eFactor = eFactor;
        this.favourite = favourite;
        this.imageUrl = imageUrl;
        this.co2Savings = co2Savings;
        this.costSavings = costSavings;
        this.validForComparison = validForComparison;
        this.email = email;
    }

    /**
     * getEVehicleId and geteVehicleId return the same eVehicleId field. Neither returns the
     * Gson-mapped id, which only getId returns.
     */
    public long getEVehicleId() {
        return this.eVehicleId;
    }

    public String getName() {
        return this.name;
    }

    public String getCategory() {
        return category;
    }

    public double getCo2Emission() {
        return co2Emission;
    }

    public String getEnergyType() {
        return energyType;
    }

    public double getEnergyConsumption() {
        return energyConsumption;
    }

    public String getPlugType() {
        return plugType;
    }

    public long getMaxReachKm() {
        return maxReachKm;
    }

    public long getTypicalReachKm() {
        return typicalReachKm;
    }

    public double geteFactor() {
        return eFactor;
    }

    public boolean isFavourite() {
        return favourite;
    }

    /**
     * getCO2Savings and getCo2Savings both return the same co2Savings value.
     */
    public double getCO2Savings() {
        return co2Savings;
    }

    public double getCostSavings() {
        return costSavings;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getCo2Savings() {
        return co2Savings;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public long geteVehicleId() {
        return eVehicleId;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getBrand() {
        return brand;
    }

    public boolean isValidForComparison() {
        return validForComparison;
    }

    public String getModel() {
        return model;
    }

    public long getId() {
        return eVehicleIdId;
    }

    public void setId(long eVehicleIdId) {
        this.eVehicleIdId = eVehicleIdId;
    }

    public void seteVehicleId(long eVehicleId) {
        this.eVehicleId = eVehicleId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCo2Emission(double co2Emission) {
        this.co2Emission = co2Emission;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setEnergyConsumption(double energyConsumption) {
        this.energyConsumption = energyConsumption;
    }

    public void setPlugType(String plugType) {
        this.plugType = plugType;
    }

    public void setMaxReachKm(long maxReachKm) {
        this.maxReachKm = maxReachKm;
    }

    public void setTypicalReachKm(long typicalReachKm) {
        this.typicalReachKm = typicalReachKm;
    }

    public void seteFactor(double eFactor) {
        this.eFactor = eFactor;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCo2Savings(double co2Savings) {
        this.co2Savings = co2Savings;
    }

    public void setCostSavings(double costSavings) {
        this.costSavings = costSavings;
    }

    public void setValidForComparison(boolean validForComparison) {
        this.validForComparison = validForComparison;
    }

    /**
     * email has no setter in this class, so it gets a value from the full constructor or when Gson
     * fills the fields.
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * String concatenation turns null into the text null. Brand X with model Y gives "X Y", and a
     * null brand with model Y gives "null Y".
     */
    public String getViewName() {
        return this.brand + " " + model;
    }

    /**
     * Leaves out referenceId, imageUrl, emission, energy, plug and range values,
     * validForComparison and email, so equal output does not mean equal vehicles.
     */
    @Override
    public String toString() {
        return "EVehicle{" +
                "eVehicleIdId=" + eVehicleIdId +
                ", eVehicleId=" + eVehicleId +
                ", externalId='" + externalId + '\'' +
                ", name='" + name + '\'' +
                ", brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", category='" + category + '\'' +
                ", eFactor=" + eFactor +
                ", favourite=" + favourite +
                ", co2Savings=" + co2Savings +
                ", costSavings=" + costSavings +
                '}';
    }
}
