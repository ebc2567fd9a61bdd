/*
 * Handles the server reply to a campaign join request, holding the fragment and the JoinCampaign
 * that was sent. On 200 it records the join in campaignSession and then refreshes trips and
 * details. On 401 it logs in again, and JoinReauthCallback replays the join with the same
 * campaign. Other codes and failures only hide the wait indicator.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.JoinCampaign;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Enroll callback
 */

class CampaignDetailsJoinCallback implements Callback<JoinCampaign> {
    final CampaignDetailsFragment fragment;
    final JoinCampaign campaign;

    CampaignDetailsJoinCallback(CampaignDetailsFragment fragment, JoinCampaign campaign) {
        this.fragment = fragment;
        this.campaign = campaign;
    }

    @Override
    public void onResponse(Response<JoinCampaign> response, Retrofit retrofit) {
        if (response.code() == 200) {
            fragment.wait.setVisibility(View.GONE);
            fragment.showToastResource(R.string.campaign_details_successfully_joined);
            // Session state is updated before loadTrips and showCampaignDetails run.
            // setJoinedCampaigns(null) drops the held list of joined campaigns.
            fragment.campaignSession.setJoined(true);
            fragment.campaignSession.setCampaign(campaign.getCampaign());
            fragment.campaignSession.buildJoinCampaign();
            fragment.campaignSession.setJoinedCampaigns(null);
            fragment.loadTrips();
            fragment.showCampaignDetails();
        } else if (response.code() == 401) {
            // The wait indicator stays visible while this login runs.
            fragment.api.loginWithSession(new JoinReauthCallback(this));
        } else {
            fragment.wait.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(final Throwable error) {
        Logger.logThrowable(this, error);
        fragment.wait.setVisibility(View.GONE);
    }
}
