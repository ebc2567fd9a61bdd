/*
 * Assembles a hand-entered Trip. The constructor gives the trip a random reference id and marks it
 * manual, and the setters fill in start time, duration and distance. updateStoppedAt derives the
 * stop time from start plus duration. finishTrip works out cost, CO2 and average speed from the
 * first stored CarNote and then saves empty start and end points and the trip. A start time (from
 * setCreatedAtFields or startTripAt) and setDurationMinutes must come before updateStoppedAt, and
 * the duration must be set before finishTrip uses it.
 */
package com.quavatra.android.trackmyself.tmsCore.trip;

import com.quavatra.android.trackmyself.tmsCore.data.CarNote;
import com.quavatra.android.trackmyself.tmsCore.data.EndPoint;
import com.quavatra.android.trackmyself.tmsCore.data.StartPoint;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.utils.TimeFormat;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;

public class ManualTripBuilder {
    private final Trip trip;

    private double kmPerMeter = 0.001; // 1 meter = 0.001 km
    private double millisPerMinute = 60000; // 1 minute = 60000 milliseconds
    private long durationMinutes;
    private long durationMillis;

    public ManualTripBuilder() {
        trip = new Trip();
        trip.setReferenceId(String.valueOf(java.util.UUID.randomUUID()));
        trip.setAddedManually(true);
    }

    /**
     * Calendar.MONTH is zero-based, so month must be 0–11, e.g. 0 for January; seconds and
     * milliseconds are not reset and keep the current clock's values.
     */
    public void setCreatedAtFields(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        long millis = calendar.getTimeInMillis();
        trip.setCreatedAt(TimeFormat.formatDateTime(millis));
    }

    public void updateStoppedAt() throws ParseException {
        try {
            // Reads createdAt back from its ISO 8601 text; a ParseException goes to the caller,
            // while only a NullPointerException is caught and logged, leaving stoppedAt unchanged.
            long startedAtMillis = com.google.gson.internal.bind.util.ISO8601Utils.parse(trip.getCreatedAt(), new ParsePosition(0)).getTime();
            // Example: created 10:00 with a 45-minute duration adds 2,700,000 ms, so the trip
            // stops at 10:45.
            long stoppedAtMillis = startedAtMillis + durationMillis;
            trip.setStoppedAt(TimeFormat.formatDateTime(stoppedAtMillis));
        } catch (NullPointerException npe) {
            Logger.logException(this, npe);
        }
    }

    public void setDurationMinutes(String durationMinutes) {
        // Non-integer text such as "" or "1.5" throws NumberFormatException to the caller.
        this.durationMinutes = Long.parseLong(durationMinutes);
        durationMillis = (long) (this.durationMinutes * millisPerMinute);
        trip.setDuration(this.durationMinutes);
    }

    public void setDistanceKm(int distanceKm) {
        // Distance is stored in meters and capped at 9,999,999; e.g. 12,000 km gives 12,000,000,
        // which is over the cap, so 9,999,999 is stored.
        if (distanceKm * 1000 > 9999999) {
            trip.setDistanceMeter(9999999);
        } else {
            trip.setDistanceMeter(distanceKm * 1000);
        }
    }

    public void finishTrip() {
        try {
            // Only the first stored CarNote is used; with none, get(0) throws, the catch below
            // logs it, and the trip is saved without cost, emission or speed.
            CarNote carNote = CarNote.listAll(CarNote.class).get(0);
            if (carNote != null) {
                double distanceKm = trip.getDistanceMeter() * kmPerMeter;
                // fuelConsumption is applied per 100 km: 50,000 m is 50 km, and at 6 that is 3
                // litres.
                double fuelUsed = distanceKm / 100 * carNote.getFuelConsumption();
                double emission, cost;

                // Any fuel type other than exactly "petrol" takes the second branch; with petrol,
                // 3 litres gives 6.99 emission and 2.757 cost.
                if (carNote.getFuelType().equals("petrol")) {
                    emission = calculateEmission(trip.getDistanceMeter(), 2.33, fuelUsed);
                    cost = fuelUsed * 0.919;
                } else {
                    emission = calculateEmission(trip.getDistanceMeter(), 2.64, fuelUsed);
                    cost = fuelUsed * 0.829;
                }

                trip.setCost(cost);
                trip.setCo2Emmision(emission);

                // With zero minutes the average speed is left unset instead of dividing by zero
                // hours.
                if (durationMinutes != 0) {
                    double hours = durationMinutes / 60.0;
                    // Example: 50 km over 30 minutes is 50 / 0.5 = 100 km/h.
                    double avgSpeedKmH = distanceKm / hours;

                    if (Double.isInfinite(avgSpeedKmH)) {
                        trip.setAverageSpeedKmH(0.0);
                    } else {
                        trip.setAverageSpeedKmH(avgSpeedKmH);
                    }
                }
            }

        } catch(IndexOutOfBoundsException ioobe) {
            Logger.logException(this, ioobe);
        } catch (NullPointerException npe) {
            Logger.logException(this, npe);
        }

        // Runs even when the cost step failed, so a finished manual trip is always persisted, with
        // start and end points that carry no coordinates.
        trip.setStartPoint(new StartPoint());
        trip.getStartPoint().save();
        trip.setEndPoint(new EndPoint());
        trip.getEndPoint().save();
        trip.save();
    }

    /**
     * distanceMeter is not used; emission depends only on the fuel used and the factor.
     */
    public Double calculateEmission(int distanceMeter, double emissionFactor, double fuelUsed) {
        return emissionFactor * fuelUsed;
    }

    /**
     * Puts start and stop at the same instant with zero duration, a starting state that
     * setDurationMinutes and updateStoppedAt then extend.
     */
    public void startTripAt(long startMillis) {
        String createdAt = TimeFormat.formatDateTime(startMillis);
        trip.setCreatedAt(createdAt);
        trip.setStoppedAt(createdAt);
        trip.setDuration(0.0);
    }
}
