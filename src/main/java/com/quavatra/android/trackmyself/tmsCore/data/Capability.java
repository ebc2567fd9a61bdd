/*
 * Records one vehicle-to-trip result: whether the vehicle with eVehicleId was capable of the trip
 * with tripId, with its start time, duration, distance, and actual and estimated cost and CO2
 * figures. It is a mutable bean with two constructors. The full constructor sets the ten measured
 * values, while referenceId and the Trip object stay null until their setters run. The numeric
 * tripId and the linked Trip are independent fields, so nothing checks that trip matches tripId.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

public class Capability {
    private String referenceId;
    private long eVehicleId;
    private long tripId;
    private boolean capable;
    private String startTime;
    private long duration;
    private double actualCost;
    private double estimatedCost;
    private double actualCo2Emmision;
    private double estimatedCo2Emmision;
    private long distanceMeter;
    /**
     * trip is filled only through setTrip, since neither constructor assigns it.
     */
    private Trip trip;

    public Capability(long eVehicleId,
                      long tripId,
                      boolean capable,
                      String startTime,
                      long duration,
                      double actualCost,
                      double estimatedCost,
                      double actualCo2Emmision,
                      double estimatedCo2Emmision,
                      long distanceMeter) {
        this.eVehicleId = eVehicleId;
        this.tripId = tripId;
        this.capable = capable;
        this.startTime = startTime;
        this.duration = duration;
        this.actualCost = actualCost;
        this.estimatedCost = estimatedCost;
        this.actualCo2Emmision = actualCo2Emmision;
        this.estimatedCo2Emmision = estimatedCo2Emmision;
        this.distanceMeter = distanceMeter;

    }

    /**
     * Leaves every field at its Java default: ids, duration and distance are 0, costs and
     * emissions are 0.0, capable is false, and startTime, referenceId and trip are null.
     */
    public Capability() {

    }

    public long geteVehicleId() {
        return eVehicleId;
    }

    public void seteVehicleId(long eVehicleId) {
        this.eVehicleId = eVehicleId;
    }

    public long getTripId() {
        return tripId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public boolean isCapable() {
        return capable;
    }

    public void setCapable(boolean capable) {
        this.capable = capable;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getActualCo2Emmision() {
        return actualCo2Emmision;
    }

    public void setActualCo2Emmision(double actualCo2Emmision) {
        this.actualCo2Emmision = actualCo2Emmision;
    }

    public double getActualCost() {
        return actualCost;
    }

    public void setActualCost(double actualCost) {
        this.actualCost = actualCost;
    }

    public double getEstimatedCo2Emmision() {
        return estimatedCo2Emmision;
    }

    public void setEstimatedCo2Emmision(double estimatedCo2Emmision) {
        this.estimatedCo2Emmision = estimatedCo2Emmision;
    }

    public long getDistanceMeter() {
        return distanceMeter;
    }

    public void setDistanceMeter(long distanceMeter) {
        this.distanceMeter = distanceMeter;
    }

    public double getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    /**
     * Appends trip by concatenation, so a null trip prints as null and a set one contributes its
     * own toString output.
     */
    @Override
    public String toString() {
        return "Capability{" +
                "referenceId='" + referenceId + '\'' +
                ", eVehicleId=" + eVehicleId +
                ", tripId=" + tripId +
                ", capable=" + capable +
                ", startTime='" + startTime + '\'' +
                ", duration=" + duration +
                ", actualCost=" + actualCost +
                ", estimatedCost=" + estimatedCost +
                ", actualCo2Emmision=" + actualCo2Emmision +
                ", estimatedCo2Emmision=" + estimatedCo2Emmision +
                ", distanceMeter=" + distanceMeter +
                ", trip=" + trip +
                '}';
    }
}
