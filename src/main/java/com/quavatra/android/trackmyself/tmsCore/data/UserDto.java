package com.quavatra.android.trackmyself.tmsCore.data;

/**
 * The user's profile as the server sends it on login and user info, and as the app sends it back
 * on update. vehicle is the user's own car and may be null.
 */
public class UserDto {
    private String email;
    private String password;
    private boolean guestAccount;
    private String title;
    private String firstName;
    private String lastName;
    private String mobilityType;
    private AddressDto address;
    private CarNote vehicle;

    public UserDto() {
    }

    public String getEmail() {
        return email;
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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobilityType() {
        return mobilityType;
    }

    public void setMobilityType(String mobilityType) {
        this.mobilityType = mobilityType;
    }

    public AddressDto getAddress() {
        return address;
    }

    public void setAddress(AddressDto address) {
        this.address = address;
    }

    public CarNote getVehicle() {
        return vehicle;
    }
}
