/*
 * Rebuilds TrackingSettings from a Parcel through its parcel constructor, and allocates typed
 * arrays on request.
 */
package com.quavatra.android.brivel.account.tracking.service;

import android.os.Parcel;
import android.os.Parcelable;

final class TrackingSettingsCreator implements Parcelable.Creator {
    public TrackingSettingsCreator() {
    }

    public TrackingSettings createFromParcel(Parcel in) {
        return new TrackingSettings(in);
    }

    /**
     * Every slot starts null.
     */
    public TrackingSettings[] newArray(int size) {
        return new TrackingSettings[size];
    }
}
