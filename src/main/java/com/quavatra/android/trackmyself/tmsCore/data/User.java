/*
 * The device's single account row: login name and password, the guest flag, personal data and
 * mobility and vehicle details. Username, email, password, guest flag, title, firstName, address,
 * postCode, phoneNumber and mobilityType have getters; lastName, vehicleCategory and
 * fuelConsumption are only set, so they are read only through persistence or serialization. All
 * fields are private with default values of null or false until set.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

import com.orm.SugarRecord;

/**
 * The local account, stored as a Sugar record and also sent as the body of the guest creation.
 * Postcode and fuel consumption are kept as text.
 */
public class User extends SugarRecord {
    /**
     * The tests expect a guest's username to begin with "guest-", and after sign-in the row's
     * email to be the account's.
     */
    private String username;
    private String email;
    /**
     * The tests log in to the server with getUsername() and this value, so the pair must match
     * what the server holds for the guest.
     */
    private String password;
    /**
     * True for the account made on first start; the sign-in test expects it to be false after a
     * successful login.
     */
    private boolean guestAccount;
    private String title;
    private String firstName;
    private String lastName;
    private String address;
    /**
     * Text, while AddressDto.plz is an int, so moving a value between them needs a parse that can
     * fail on letters or numbers above the int range.
     */
    private String postCode;
    private String phoneNumber;
    private String mobilityType;
    private String vehicleCategory;
    private String fuelConsumption;

    public User() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isGuestAccount() {
        return guestAccount;
    }

    public void setGuestAccount(boolean guestAccount) {
        this.guestAccount = guestAccount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMobilityType() {
        return mobilityType;
    }

    public void setMobilityType(String mobilityType) {
        this.mobilityType = mobilityType;
    }

    public void setVehicleCategory(String vehicleCategory) {
        this.vehicleCategory = vehicleCategory;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }
}
