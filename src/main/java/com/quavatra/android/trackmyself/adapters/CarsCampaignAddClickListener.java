/*
 * Hands each click that the DebouncingOnClickListener base class lets through to the holder's
 * addToCampaign with the clicked view, so a rapid double tap calls it only once.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarsCampaignAddClickListener extends DebouncingOnClickListener {
  final CarsCampaignAdapter$ViewHolder$$ViewBinder binder;
  final CarsCampaignAdapter$ViewHolder holder;

  CarsCampaignAddClickListener(
      CarsCampaignAdapter$ViewHolder$$ViewBinder binder,
      CarsCampaignAdapter$ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.addToCampaign(view);
  }
}
