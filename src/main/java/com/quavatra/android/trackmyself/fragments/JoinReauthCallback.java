/*
 * After a login started by a 401 on the join request, replays the join with the JoinCampaign the
 * original callback held.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

/**
 * Join reauthentication callback
 */

class JoinReauthCallback implements UserCallback {
    final CampaignDetailsJoinCallback parent;

    JoinReauthCallback(CampaignDetailsJoinCallback parent) {
        this.parent = parent;
    }

    /**
     * Runs whatever status the login returned.
     */
    @Override
    public void onUserLoaded(final int status, final UserDto user) {
        parent.fragment.onCampaignJoined(parent.campaign);
    }
}
