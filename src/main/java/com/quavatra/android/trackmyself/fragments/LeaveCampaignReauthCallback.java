/*
 * After a login started by a 401 on the leave request, calls joinBtnClicked with the view stored
 * by LeaveCampaignDialogListener, two parents up.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

/**
 * Leave reauthentication callback
 */

class LeaveCampaignReauthCallback implements UserCallback {
    final LeaveCampaignCallback parent;

    LeaveCampaignReauthCallback(LeaveCampaignCallback parent) {
        this.parent = parent;
    }

    /**
     * Runs whatever status the login returned.
     */
    @Override
    public void onUserLoaded(final int status, final UserDto user) {
        parent.parent.fragment.joinBtnClicked(parent.parent.view);
    }
}
