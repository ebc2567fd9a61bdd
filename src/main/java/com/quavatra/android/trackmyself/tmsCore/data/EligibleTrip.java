/*
 * Pairs a Trip with whether it is eligible and its estimated cost and CO2 emission, as a mutable
 * bean whose setters store values unchanged.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

public class EligibleTrip {
    private Trip trip;
    private boolean eligible;
    private double estimatedCo2Emmision;
    private double estimatedCost;

    public EligibleTrip() {
    }

    /**
     * Sets only eligible and trip, so estimatedCost and estimatedCo2Emmision stay 0.0 until their
     * setters run.
     */
    public EligibleTrip(boolean pEligible, Trip pTrip) {
        this.eligible = pEligible;
        this.trip = pTrip;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public double getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public double getEstimatedCo2Emmision() {
        return estimatedCo2Emmision;
    }

    public void setEstimatedCo2Emmision(double estimatedCo2Emmision) {
        this.estimatedCo2Emmision = estimatedCo2Emmision;
    }
}
