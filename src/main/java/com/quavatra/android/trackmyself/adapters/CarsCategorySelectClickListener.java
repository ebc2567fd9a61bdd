/*
 * Routes each click let through by the DebouncingOnClickListener base class to the holder's select
 * with the clicked view, so a burst of quick taps reaches select only once.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarsCategorySelectClickListener extends DebouncingOnClickListener {
  final CarsCategoryAdapter$ArraylistViewHolder$$ViewBinder binder;
  final CarsCategoryAdapter$ArraylistViewHolder holder;

  CarsCategorySelectClickListener(
      CarsCategoryAdapter$ArraylistViewHolder$$ViewBinder binder,
      CarsCategoryAdapter$ArraylistViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.select(view);
  }
}
