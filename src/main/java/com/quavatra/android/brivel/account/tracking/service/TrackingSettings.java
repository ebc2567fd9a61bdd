/*
 * Carries tracking options between Android components as a Parcelable. writeToParcel flattens a
 * fixed subset of the fields, and the Parcel constructor, reached through CREATOR, reads them back
 * in exactly that order. Fields outside that subset are never written, so a copy rebuilt from a
 * parcel holds their initializer values instead.
 */
package com.quavatra.android.brivel.account.tracking.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class for tracking parameters.
 */
public class TrackingSettings implements Parcelable {
    private String description = "";
    private String name = "";
    private String summary = "";
    private String destination = "";
    private String tags = "";
    private String label = "";
    private String address = "";
    private String serverUrl = "";
    private boolean enabled = false;
    private boolean logging = false;
    private boolean shareLocation = false;
    private boolean debug = false;
    private boolean autoStart = false;
    private boolean wifiOnly = false;
    private boolean active = false;
    /**
     * Default used until a parcel supplies a value; interval has no setter, so only the Parcel
     * constructor changes it.
     */
    private long interval = 30000;
    /**
     * Holds an Android drawable resource id, which travels through the parcel as an int.
     */
    private int icon = android.R.drawable.ic_menu_edit;
    private long minTime = 1000;
    private float minDistance = 1;
    /**
     * sessionToken, sessionKey and url start as null, unlike the string fields above; sessionToken
     * and sessionKey are also left out of the parcel.
     */
    private String sessionToken;
    private String sessionKey;
    private String url;

    /**
     * Parcel Constructor
     */
    protected TrackingSettings(Parcel in) {
        // Reads must mirror writeToParcel one for one: a read out of order shifts every later
        // value into the wrong field.
        name = in.readString();
        url = in.readString();
        destination = in.readString();
        label = in.readString();
        // Each flag arrives as one byte, and any nonzero byte counts as true.
        enabled = in.readByte() != 0;
        logging = in.readByte() != 0;
        shareLocation = in.readByte() != 0;
        debug = in.readByte() != 0;
        autoStart = in.readByte() != 0;
        wifiOnly = in.readByte() != 0;
        active = in.readByte() != 0;
        interval = in.readLong();
        serverUrl = in.readString();
        icon = in.readInt();
    }


    /**
     * Android finds this public static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<TrackingSettings> CREATOR = new TrackingSettingsCreator();

    /**
     * Constructor
     */
    public TrackingSettings() {
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(destination);
        dest.writeString(label);
        // Booleans go out as one byte each: enabled true writes 1, which the reader turns back
        // into true.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (logging ? 1 : 0));
        dest.writeByte((byte) (shareLocation ? 1 : 0));
        dest.writeByte((byte) (debug ? 1 : 0));
        dest.writeByte((byte) (autoStart ? 1 : 0));
        dest.writeByte((byte) (wifiOnly ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeLong(interval);
        dest.writeString(serverUrl);
        dest.writeInt(icon);
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

/* GETTER AND SETTER METHODS */

    public String getName() {
        return name;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String d) {
        destination = d;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean on) {
        enabled = on;
    }

    public boolean isLogging() {
        return logging;
    }

    public void setLogging(boolean on) {
        logging = on;
    }

    public long getInterval() {
        return interval;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public int getIcon() {
        return icon;
    }

    public String getSummary() {
        return summary;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
