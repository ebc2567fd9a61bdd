/*
 * Wraps a login status string that cannot change after construction and is marked @Expose for
 * Gson.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

import com.google.gson.annotations.Expose;

public final class LoginStatus {

    @Expose
    private final String status;

    public LoginStatus(String pStatus) {
        this.status = pStatus;
    }

    public String getStatus() {
        return status;
    }
}
