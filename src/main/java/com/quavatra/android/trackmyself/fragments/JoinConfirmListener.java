package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

import com.quavatra.android.trackmyself.R;

/**
 * Join confirmation listener
 */

class JoinConfirmListener implements DialogInterface.OnClickListener {
    final CampaignDetailsFragment fragment;

    JoinConfirmListener(CampaignDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The toast is shown right after joinCampaign is called, without waiting for any result from
     * it.
     */
    @Override
    public void onClick(final DialogInterface dialog, int which) {
        fragment.campaignSession.joinCampaign(fragment);
        fragment.showToastResource(R.string.campaign_details_successfully_joined);
    }
}
