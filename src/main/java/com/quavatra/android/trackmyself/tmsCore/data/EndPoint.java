/*
 * Holds where a trip ended: coordinates plus address fields. Only lat, lon and plz can be read
 * back through getters; formattedAddress, city, country, region, street and streetNo are
 * write-only here and leave the object only through persistence or Gson serialization.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

/**
 * A trip's last position, stored as its own Sugar record. The address fields are filled by
 * reverse geocoding; plz is 0 when no numeric postal code is known.
 */
public class EndPoint extends SugarRecord {
    @Expose
    private double lat;
    @Expose
    private double lon;
    @Expose
    private String formattedAddress;
    /**
     * A long, unlike the int plz in AddressDto, so a value read from there always fits.
     */
    @Expose
    private long plz;
    @Expose
    private String city;
    @Expose
    private String country;
    @Expose
    private String region;
    @Expose
    private String street;
    @Expose
    private String streetNo;

    public EndPoint() {
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public long getPlz() {
        return plz;
    }

    public void setPlz(long plz) {
        this.plz = plz;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }
}
