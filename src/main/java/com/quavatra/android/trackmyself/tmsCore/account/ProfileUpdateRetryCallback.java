/*
 * When the session login started by a 401 returns 200, it repeats updateProfileWithComponent with
 * the stored values, which enqueues a fresh ProfileUpdateCallback. Any other status drops the
 * update.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class ProfileUpdateRetryCallback implements UserCallback {

    final ProfileUpdateCallback parent;

    ProfileUpdateRetryCallback(ProfileUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onUserLoaded(int statusCode, UserDto userDto) {
        if (200 == statusCode) {
            parent.manager.updateProfileWithComponent(
                    parent.firstName,
                    parent.street,
                    parent.postCode);
        }
    }
}
