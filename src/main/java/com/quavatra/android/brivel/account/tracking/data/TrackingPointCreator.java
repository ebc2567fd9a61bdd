/*
 * Creator behind TrackingPoint.CREATOR: createFromParcel rebuilds a point through its Parcel
 * constructor, and newArray returns an empty typed array of the requested size; both go through
 * the typed helpers.
 */
package com.quavatra.android.brivel.account.tracking.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Concrete class implementation it's needed by the Parcelable class
 */
final class TrackingPointCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return createPoint(source);
	}

	public TrackingPoint createPoint(Parcel in) {
		return new TrackingPoint(in);
	}

	@Override
	public Object[] newArray(int size) {
		return newPointArray(size);
	}

	public TrackingPoint[] newPointArray(int size) {
		return new TrackingPoint[size];
	}
}
