/*
 * Picks which tracking service TrackingController starts; GPS is the fallback.
 */
package com.quavatra.android.brivel.account.tracking.mode;

public enum TrackingMode {
	ACCELEROMETER_TRACKING_SERVICE,GPS_TRACKING_SERVICE

}
