/*
 * After the re-login that a 401 started, a 200 resends the latest stored car note to the original
 * listener. Any other status ends the attempt without notifying the listener.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class ProfileCarRetryCallback implements UserCallback {

    final ProfileCarCallback profileCallback;

    ProfileCarRetryCallback(ProfileCarCallback callback) {
        this.profileCallback = callback;
    }

    @Override
    public void onUserLoaded(int statusCode, UserDto userDto) {
        if (200 == statusCode) {
            profileCallback.manager.sendCarNote(profileCallback.listener);
        }
    }
}
