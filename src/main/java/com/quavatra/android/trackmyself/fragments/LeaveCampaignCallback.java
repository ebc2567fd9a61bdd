/*
 * Handles the reply to the leave request sent by LeaveCampaignDialogListener, reaching the
 * fragment through that parent. On 200 it hides the wait indicator, shows a short toast and
 * navigates to FragmentEnum.FAVOURITES_CHALLENGES_ND. A 401 starts a session login handled by
 * LeaveCampaignReauthCallback. Other codes and failures only hide the indicator.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;
import android.widget.Toast;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.JoinCampaign;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Campaign leaving callback
 */

class LeaveCampaignCallback implements Callback<JoinCampaign> {
    final LeaveCampaignDialogListener parent;

    LeaveCampaignCallback(LeaveCampaignDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Response<JoinCampaign> response, Retrofit retrofit) {
        if (response.code() == 200) {
            parent.fragment.wait.setVisibility(View.GONE);
            Toast.makeText(parent.fragment.getActivity(), R.string.leave_campaign, Toast.LENGTH_SHORT).show();
            parent.fragment.navigator.navigateTo(FragmentEnum.FAVOURITES_CHALLENGES_ND);
        } else if (response.code() == 401) {
            // The wait indicator stays visible during the login.
            parent.fragment.api.loginWithSession(new LeaveCampaignReauthCallback(this));
        } else {
            parent.fragment.wait.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(final Throwable error) {
        Logger.logThrowable(this, error);
        parent.fragment.wait.setVisibility(View.GONE);
    }
}
