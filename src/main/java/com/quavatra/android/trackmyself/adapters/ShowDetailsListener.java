/*
 * Debounced click listener that hands each accepted click on its view to showDetails of the row
 * holder it was built with, dropping the repeats the debounce blocks.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowDetailsListener extends DebouncingOnClickListener {
    final AllCampaignsAdapter$ViewHolder$$ViewBinder binder;
    final AllCampaignsAdapter.ViewHolder holder;

    ShowDetailsListener(AllCampaignsAdapter$ViewHolder$$ViewBinder binder, AllCampaignsAdapter.ViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.showDetails(view);
    }
}
