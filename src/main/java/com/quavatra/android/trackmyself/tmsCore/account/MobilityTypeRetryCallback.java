/*
 * Runs after the session login that a 401 started. On status 200 it resends the original mobility
 * type through the manager, which builds a new MobilityTypeCallback. Any other status reports
 * onToggled(false).
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class MobilityTypeRetryCallback implements UserCallback {

    final MobilityTypeCallback parent;

    MobilityTypeRetryCallback(MobilityTypeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onUserLoaded(int statusCode, UserDto userDto) {
        if (200 == statusCode) parent.manager.sendMobilityType(parent.listener, parent.mobilityType);
        else parent.listener.onToggled(false);
    }
}
