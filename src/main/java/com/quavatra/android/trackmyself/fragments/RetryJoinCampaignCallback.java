package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

class RetryJoinCampaignCallback implements UserCallback {
    final JoinCampaignCallback owner;

    RetryJoinCampaignCallback(JoinCampaignCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onUserLoaded(int responseStatus, UserDto userObj) {
        // Calls changeCar again after the session login, whatever responseStatus it reports.
        this.owner.owner.changeCar();
    }
}
