/*
 * Passes each click that the DebouncingOnClickListener base class lets through to the stored
 * holder's OnIconClick with the clicked view. Clicks that arrive while an earlier one is still
 * being handled are dropped.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CapabilityTripsIconClickListener extends DebouncingOnClickListener {
  final CapabilityTripsAdapter$ArraylistViewHolder$$ViewBinder binder;
  final CapabilityTripsAdapter$ArraylistViewHolder holder;

  CapabilityTripsIconClickListener(
      CapabilityTripsAdapter$ArraylistViewHolder$$ViewBinder binder,
      CapabilityTripsAdapter$ArraylistViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.OnIconClick(view);
  }
}
