/*
 * Passes each click the DebouncingOnClickListener base class accepts to the holder's showDetails
 * with the clicked view. Clicks arriving while an earlier one is still being handled are dropped
 * by the base class.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinedCampaignShowDetailsClickListener extends DebouncingOnClickListener {
  final JoinedCampaignsAdapter$ArraylistViewHolder$$ViewBinder binder;
  final JoinedCampaignsAdapter$ArraylistViewHolder holder;

  JoinedCampaignShowDetailsClickListener(
      JoinedCampaignsAdapter$ArraylistViewHolder$$ViewBinder binder,
      JoinedCampaignsAdapter$ArraylistViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.showDetails(view);
  }
}
