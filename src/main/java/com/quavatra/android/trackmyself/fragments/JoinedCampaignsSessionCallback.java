/*
 * Receives the result of the session login that JoinedCampaignsCallback starts after a 401.
 * onUserLoaded logs a single message and leaves the status code, the user and the parent callback
 * untouched.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class JoinedCampaignsSessionCallback implements UserCallback {
    JoinedCampaignsSessionCallback(JoinedCampaignsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onUserLoaded(int httpResponseCode, UserDto userDto) {
        Logger.logMessage(this, "Session expired - try to get a new session");
    }

    final JoinedCampaignsCallback parent;
}
