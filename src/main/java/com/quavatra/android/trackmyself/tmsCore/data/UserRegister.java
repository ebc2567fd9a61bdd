/*
 * Holds the registration form's e-mail, password, title and names plus the guest's server id. Only
 * email, password and firstName can be read back; title, lastName and serverID are write-only
 * here, so they reach the server only through serialization. Anything not set stays null.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

/**
 * Body of the guest upgrade. serverID carries the guest's server-assigned username.
 */
public class UserRegister {
    private String email;
    private String password;
    private String title;
    private String firstName;
    private String lastName;
    private String serverID;

    public UserRegister() {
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

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }
}
