/*
 * Debounced click handler that forwards join-button taps, with the clicked view, to
 * CampaignDetailsFragment.joinBtnClicked.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Join button action
 */

class CampaignJoinClickListener extends DebouncingOnClickListener {
    final CampaignDetailsFragment$$ViewBinder binder;
    final CampaignDetailsFragment fragment;

    CampaignJoinClickListener(CampaignDetailsFragment$$ViewBinder binder, CampaignDetailsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Butter Knife's DebouncingOnClickListener calls this and drops repeat clicks arriving before
     * the previous one is handled.
     */
    @Override
    public void doClick(View view) {
        fragment.joinBtnClicked(view);
    }
}
