/*
 * Formats location fixes as comma-separated lines and reaches the tracking services as a
 * Parcelable Intent extra. The only state that goes into a parcel is the int version, which the
 * creator reads back through the package-private Parcel constructor. Sensor events are not
 * formatted here: format(SensorEvent) returns null, and both services skip a null record instead
 * of writing it.
 */
package com.quavatra.android.brivel.account.tracking.data;

import android.hardware.SensorEvent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TrackingPoint implements Parcelable, RecordFormatter<TrackingPoint> {
	private static final String TAG = TrackingPoint.class.getSimpleName();
	private int version;

	public TrackingPoint() {
		//empty constructor
	}

	@Override
	public String format(Location location) {
		Log.d(TAG, location.getLatitude() + " " + location.getLongitude());
		String hdopLocation = "";
		if (location.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER)) {
			hdopLocation = null;
		}
		// The timestamp is rendered in the device's default time zone and carries no offset
		// suffix.
		SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date geolocationDate = new Date(location.getTime());
		// Ends as the "satellites" extra in text form, or stays empty when the fix has no extras
		// or no such key; the concat calls add nothing.
		String satellites = "";
		if (location.getExtras() != null) {
			Bundle b = location.getExtras();
			satellites = satellites.concat("");
			if (b.get("satellites") != null) {
				satellites += b.get("satellites").toString();
			} else {
				satellites += "";
			}
		} else {
			satellites = satellites.concat("").concat("");
		}
		// Ten fields in the order of the GPS service's header line: time, latitude, longitude,
		// altitude, speed, bearing, accuracy, satellites, provider, and last the altitude divided
		// by 5, so an altitude of 120.0 gives 24.0.
		StringBuffer record = new StringBuffer();
		record.append(simpleFormatter.format(geolocationDate)).append(",")
				.append(String.valueOf(location.getLatitude())).append(",").append(String.valueOf(location.getLongitude()))
				.append(",").append(String.valueOf(location.getAltitude())).append(",")
				.append(String.valueOf(location.getSpeed())).append(",").append(String.valueOf(location.getBearing())).append(",")
				.append(String.valueOf(location.getAccuracy())).append(",").append(satellites).append(",")
				.append(String.valueOf(location.getProvider())).append(",").append(String.valueOf(location.getAltitude() / 5));
		return record.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(version);

	}

	/**
	 * Reconstruct data from parcel
	 * 
	 * @param in
	 */
	TrackingPoint(Parcel in) {
		this.version = in.readInt();
	}

	// The Creator class must be a concrete instance of Parcelable.Creator<T>.
	public static final Parcelable.Creator<TrackingPoint> CREATOR = new TrackingPointCreator();

	@Override
	public String format(SensorEvent event) {
		// THIS LOGGER DOESN'T HANDLE ACCELEROMETER OBJECTS
		return null;
	}
}
