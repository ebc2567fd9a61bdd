/*
 * Continues a remove-favourite request that got a 401: once the session login answers, it resends
 * the owner's pending removals.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class RetryRemoveCallback implements UserCallback {

    final RemoveFavouriteCallback removeCallback;

    RetryRemoveCallback(RemoveFavouriteCallback removeCallback) {
        this.removeCallback = removeCallback;
    }

    @Override
    public void onUserLoaded(int code, UserDto user) {
        // Runs whatever the login code was. The owner's pending list at that moment decides what
        // is sent.
        this.removeCallback.owner.sendRemoveRequests();
    }
}
