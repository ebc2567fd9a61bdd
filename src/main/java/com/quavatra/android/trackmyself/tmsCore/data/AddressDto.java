/*
 * A street and a numeric postcode; plz is an int that stays 0 until set, and it is the address
 * inside the UserDto profile.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

public class AddressDto {
    private String street;
    private int plz;

    public AddressDto() {
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getPlz() {
        return plz;
    }

    public void setPlz(int plz) {
        this.plz = plz;
    }
}
