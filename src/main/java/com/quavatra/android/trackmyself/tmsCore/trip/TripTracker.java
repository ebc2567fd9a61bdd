/*
 * Records a GPS-tracked trip. Construction immediately creates and saves a new automatic Trip
 * stamped with the current time. onStartLocation stores the start point, and each onLocationUpdate
 * adds the great-circle distance from the previous fix and moves the end point. stopTrip stamps
 * the stop time, duration, average speed, fuel cost and emission, then saves. The previous
 * position and the running meter total are shared across these calls. onStartLocation must come
 * first, because until it runs the previous position is 0,0, and the first update would measure
 * from there.
 */
package com.quavatra.android.trackmyself.tmsCore.trip;

import android.location.Location;

import com.quavatra.android.trackmyself.tmsCore.data.CarNote;
import com.quavatra.android.trackmyself.tmsCore.data.EndPoint;
import com.quavatra.android.trackmyself.tmsCore.data.StartPoint;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.utils.TimeFormat;

public class TripTracker {

    private Trip trip;

    /**
     * Origin of the next distance segment; it advances only after a segment has been added.
     */
    private double lastLatitude;
    private double lastLongitude;

    private double kmPerMeter = 0.001; // 1 meter = 0.001 km
    private long startMillis = 0;
    private String referenceId;

    /**
     * Kept as a double so sub-meter segments accumulate; the trip only gets the truncated int,
     * e.g. 1234.9 is stored as 1234.
     */
    private double distanceMeters = 0;

    public TripTracker() {
        startNewTrip();
    }

    public Trip getTrip() {
        return trip;
    }

    private void startNewTrip() {
        trip = new Trip();
        referenceId = String.valueOf(java.util.UUID.randomUUID());
        trip.setReferenceId(referenceId);
        trip.setAddedManually(false);

        // Basis for the duration computed in stopTrip.
        startMillis = System.currentTimeMillis();
        trip.setCreatedAt(TimeFormat.formatDateTime(startMillis));
        trip.setDuration(0.0);
        trip.setDistanceMeter(0);
        // Saved at once, so a trip row exists even if stopTrip is never called.
        trip.save();
    }

    public void onStartLocation(Location startLocation) {
        trip.setStartPoint(new StartPoint());
        trip.getStartPoint().setLat(startLocation.getLatitude());
        trip.getStartPoint().setLon(startLocation.getLongitude());
        trip.getStartPoint().save();
        // The trip is saved again after its start point so the stored trip refers to it.
        trip.save();

        lastLatitude = startLocation.getLatitude();
        lastLongitude = startLocation.getLongitude();
    }

    public void onLocationUpdate(Location currentLocation) {
        // Created on the first update and then updated in place; it is saved only in stopTrip.
        if (trip.getEndPoint() == null) {
            trip.setEndPoint(new EndPoint());
        }
        trip.getEndPoint().setLat(currentLocation.getLatitude());
        trip.getEndPoint().setLon(currentLocation.getLongitude());

        try {
            Logger.logMessage(this, "pre add distance = " + distanceMeters);
            distanceMeters += distanceTo(currentLocation);
            trip.setDistanceMeter((int) distanceMeters);
            Logger.logMessage(this, "after add distance = " + distanceMeters);

            // Reached only if the distance step succeeded; after an exception the next segment is
            // still measured from the older fix.
            lastLatitude = currentLocation.getLatitude();
            lastLongitude = currentLocation.getLongitude();
        } catch (Exception e) {
            Logger.logException(this, e);
        }
    }

    private double distanceTo(Location currentLocation){
        double latitude = currentLocation.getLatitude();
        double longitude = currentLocation.getLongitude();

        final int R = 6371000; // Radius of the earth in meters

        // Haversine formula. Example: one arc-minute of latitude along a meridian gives 6371000 ×
        // 0.000290888 ≈ 1853 m.
        double latDistance = Math.toRadians(latitude - lastLatitude);
        double lonDistance = Math.toRadians(longitude - lastLongitude);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(lastLatitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // The atan2 form keeps short segments between close fixes accurate.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c; // convert to meters

        Logger.logMessage(this, "last calculated distance = " + distance);
        return distance;
    }

    public void stopTrip() {
        long stoppedAtMillis = System.currentTimeMillis();
        trip.setStoppedAt(TimeFormat.formatDateTime(stoppedAtMillis));

        // Integer division floors, so 89 s gives 1 minute and 59 s gives 0.
        long durationMinutes = (stoppedAtMillis - startMillis) / 60000;
        Double duration = (double) durationMinutes;

        // a trip shorter than one minute is stored as one minute
        trip.setDuration(duration.equals(0.0) ? 1 : durationMinutes);

        // Tested on the floored value, so a trip under a minute gets no average speed even though
        // its duration is stored as 1.
        if (!duration.equals(0.0)) {
            // Uses the stored duration: 12,000 m over 15 minutes is 12 km / 0.25 h = 48 km/h.
            double avgSpeedKmH = (trip.getDistanceMeter() / 1000.0) / (trip.getDuration() / 60.0);
            if (Double.isInfinite(avgSpeedKmH)) {
                trip.setAverageSpeedKmH(0.0);
            } else {
                trip.setAverageSpeedKmH(avgSpeedKmH);
            }
        }

        // The end point exists only if at least one location update arrived.
        if (trip.getEndPoint() != null) {
            trip.getEndPoint().save();
        }
        // Cost and emission are set before the final save so they are persisted with the trip.
        updateFuelCost();
        trip.save();
    }

    private void updateFuelCost() {
        try {
            // Checks for an empty table before get(0), so a missing CarNote simply leaves cost and
            // emission unset.
            if (!CarNote.listAll(CarNote.class).isEmpty()) {
                CarNote carNote = CarNote.listAll(CarNote.class).get(0);
                if (carNote != null) {
                    double distanceKm = trip.getDistanceMeter() * kmPerMeter;
                    // Same per-100 km rule as the manual builder: 20 km at 7 uses 1.4 litres.
                    double fuelUsed = carNote.getFuelConsumption() * (distanceKm / 100);
                    double emission, cost;

                    if (carNote.getFuelType().equals("petrol")) {
                        emission = calculateEmission(trip.getDistanceMeter(), 2.33, fuelUsed);
                        cost = fuelUsed * 0.919;
                    } else {
                        emission = calculateEmission(trip.getDistanceMeter(), 2.64, fuelUsed);
                        cost = fuelUsed * 0.829;
                    }

                    trip.setCost(cost);
                    trip.setCo2Emmision(emission);
                }
            }

        } catch(IndexOutOfBoundsException ioobe) {
            Logger.logException(this, ioobe);
        } catch (NullPointerException npe) {
            Logger.logException(this, npe);
        }
    }

    public String getReferenceId() {
        return referenceId;
    }

    /**
     * distanceMeter is not used; the result is the fuel used times the factor.
     */
    public Double calculateEmission(int distanceMeter, double emissionFactor, double fuelUsed) {
        return emissionFactor * fuelUsed;
    }
}
