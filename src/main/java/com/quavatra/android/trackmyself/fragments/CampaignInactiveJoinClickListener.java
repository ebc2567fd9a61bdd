/*
 * Debounced click handler that forwards taps on the inactive-campaign join button to the fragment.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Inactive campaign listener
 */

class CampaignInactiveJoinClickListener extends DebouncingOnClickListener {
    final CampaignDetailsFragment$$ViewBinder binder;
    final CampaignDetailsFragment fragment;

    CampaignInactiveJoinClickListener(CampaignDetailsFragment$$ViewBinder binder, CampaignDetailsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * The clicked view is not passed on, unlike CampaignJoinClickListener.
     */
    @Override
    public void doClick(View view) {
        fragment.onInactiveJoinBtnClick();
    }
}
