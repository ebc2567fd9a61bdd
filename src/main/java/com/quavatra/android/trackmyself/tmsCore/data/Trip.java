/*
 * Holds one trip's identity, timing, distance, speed, cost and CO2 figures, the manual and sent
 * flags, and references to its start and end records. The two static finders query the Sugar table
 * by column, one by the sent and manual flags and one by referenceId. Every field is @Expose, so
 * Gson output includes all of them, with the nested points serialized through their own @Expose
 * fields.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

import java.util.List;

/**
 * A trip as stored on the device (Sugar record) and as exchanged with the server. The points are
 * separate records, so they must be saved before the trip that refers to them.
 */
public class Trip extends SugarRecord {
    @Expose
    private String referenceId;
    @Expose
    private String createdAt;
    @Expose
    private String stoppedAt;
    @Expose
    private double duration;
    @Expose
    private int distanceMeter;
    @Expose
    private double averageSpeedKmH;
    @Expose
    private double cost;
    /**
     * The field name, spelled as it stands, is also the JSON key Gson writes unless a different
     * name is configured, so renaming the field changes what the server receives.
     */
    @Expose
    private double co2Emmision;
    @Expose
    private boolean addedManually;
    /**
     * Has a setter but no getter; code reads the sent state back only through the IS_SENT filter
     * in getTrips.
     */
    @Expose
    private boolean isSent;
    /**
     * Sugar keeps a related record as a reference to that record's row, which is why the point has
     * to be saved before the trip.
     */
    @Expose
    private StartPoint startPoint;
    @Expose
    private EndPoint endPoint;

    public Trip() {
    }

    /**
     * Stored trips whose sent and manual flags match, e.g. (0, 1) gives the unsent manual trips.
     */
    public static List<Trip> getTrips(int isSent, int addedManually) {
        // Sugar stores booleans as 0 or 1 and names columns by turning camel case into upper snake
        // case (isSent to IS_SENT), so the int arguments compare directly; passing 2 matches
        // nothing.
        return find(Trip.class, "IS_SENT = ? AND ADDED_MANUALLY = ?",
                String.valueOf(isSent), String.valueOf(addedManually));
    }

    public static List<Trip> getTripByReferenceId(String referenceId) {
        // Returns a list, empty when no trip has this id; nothing in this query limits the result
        // to one row per id.
        return find(Trip.class, "REFERENCE_ID = ?", referenceId);
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getStoppedAt() {
        return stoppedAt;
    }

    public void setStoppedAt(String stoppedAt) {
        this.stoppedAt = stoppedAt;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public int getDistanceMeter() {
        return distanceMeter;
    }

    public void setDistanceMeter(int distanceMeter) {
        this.distanceMeter = distanceMeter;
    }

    public double getAverageSpeedKmH() {
        return averageSpeedKmH;
    }

    public void setAverageSpeedKmH(double averageSpeedKmH) {
        this.averageSpeedKmH = averageSpeedKmH;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getCo2Emmision() {
        return co2Emmision;
    }

    public void setCo2Emmision(double co2Emmision) {
        this.co2Emmision = co2Emmision;
    }

    public boolean isAddedManually() {
        return addedManually;
    }

    public void setAddedManually(boolean addedManually) {
        this.addedManually = addedManually;
    }

    public void setIsSent(boolean isSent) {
        this.isSent = isSent;
    }

    public StartPoint getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(StartPoint startPoint) {
        this.startPoint = startPoint;
    }

    public EndPoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(EndPoint endPoint) {
        this.endPoint = endPoint;
    }
}
