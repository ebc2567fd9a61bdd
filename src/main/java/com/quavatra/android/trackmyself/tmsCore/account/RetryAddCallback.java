/*
 * Continues an add-favourite request that got a 401: once the session login answers, it resends
 * the owner's pending adds.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class RetryAddCallback implements UserCallback {

    final AddFavouriteCallback addCallback;

    RetryAddCallback(AddFavouriteCallback addCallback) {

        this.addCallback = addCallback;
    }

    @Override
    public void onUserLoaded(int code, UserDto user) {
        // The login code and user are ignored, so the resend runs even when login did not succeed.
        this.addCallback.owner.sendAddRequests();
    }
}
