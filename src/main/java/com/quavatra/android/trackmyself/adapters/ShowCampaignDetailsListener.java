/*
 * Debounced click listener that hands each accepted click on its view to showCampaignDetails of
 * the row holder it was built with.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowCampaignDetailsListener extends DebouncingOnClickListener {
    final AllCampaignsAdapter$ViewHolder$$ViewBinder binder;
    final AllCampaignsAdapter.ViewHolder holder;

    ShowCampaignDetailsListener(AllCampaignsAdapter$ViewHolder$$ViewBinder binder, AllCampaignsAdapter.ViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.showCampaignDetails(view);
    }
}
