package com.quavatra.android.trackmyself.fragments;

import android.view.View;
import android.widget.Toast;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.tmsCore.data.JoinCampaign;
import com.quavatra.android.trackmyself.utils.Logger;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Handles the join-campaign response. On 200 it hides the spinner and shows a toast, on 401 it
 * logs in again and calls changeCar, and otherwise it only hides the spinner.
 */
class JoinCampaignCallback implements retrofit.Callback<JoinCampaign> {
    final CarsCampaignsFragment owner;
    JoinCampaignCallback(CarsCampaignsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JoinCampaign> response, Retrofit retrofit) {
        if (response.code() == 200) {
            owner.wait.setVisibility(View.GONE);
            Toast.makeText(owner.getContext(), R.string.change_car, Toast.LENGTH_LONG).show();
        } else if (response.code() == 401) {
            // The spinner stays visible while the retry runs.
            owner.apiClient.loginWithSession(new RetryJoinCampaignCallback(this));
        } else {
            owner.wait.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logMessage(this, t.getMessage());
        owner.wait.setVisibility(View.GONE);
    }
}
