package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

/**
 * Join confirmation listener
 */

class JoinConfirmListener implements DialogInterface.OnClickListener {
    final CampaignDetailsFragment fragment;

    JoinConfirmListener(CampaignDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The join request's callback shows the toast once the server has taken the join.
     */
    @Override
    public void onClick(final DialogInterface dialog, int which) {
        fragment.campaignSession.joinCampaign(fragment);
    }
}
