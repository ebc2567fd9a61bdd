/*
 * Turns a location fix or a sensor event into one text record.
 */
package com.quavatra.android.brivel.account.tracking.data;

import android.hardware.SensorEvent;
import android.location.Location;

public interface RecordFormatter<T> {

	public String format(Location location);

	public String format(SensorEvent event);
}
