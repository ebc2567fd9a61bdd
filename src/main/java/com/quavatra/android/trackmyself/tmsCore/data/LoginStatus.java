package com.quavatra.android.trackmyself.tmsCore.data;

import com.a.b.a.a_2;

/**
 * Immutable: status is final and is set only by the constructor.
 */
public final class LoginStatus {

    @a_2
    private final String status;

    public LoginStatus(String pStatus) {
        this.status = pStatus;
    }

    public String getStatus() {
        return status;
    }
}
