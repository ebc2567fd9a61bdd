/*
 * Forwards each click the DebouncingOnClickListener base class accepts to the holder's
 * OnEligibleIconClick with the clicked view. Clicks arriving while one is still being handled are
 * ignored.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EligibleIconClickListener extends DebouncingOnClickListener {
  final EligibleTripsAdapter$ViewHolder$$ViewBinder binder;
  final EligibleTripsAdapter$ViewHolder holder;

  EligibleIconClickListener(
      EligibleTripsAdapter$ViewHolder$$ViewBinder binder,
      EligibleTripsAdapter$ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.OnEligibleIconClick(view);
  }
}
