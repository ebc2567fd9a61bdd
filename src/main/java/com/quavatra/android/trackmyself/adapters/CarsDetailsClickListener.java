/*
 * Calls the holder's showDetails with the clicked view for each click the
 * DebouncingOnClickListener base class accepts, so fast repeated taps call it only once.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarsDetailsClickListener extends DebouncingOnClickListener {
  final CarsAdapter$ViewHolder$$ViewBinder binder;
  final CarsAdapter$ViewHolder holder;

  CarsDetailsClickListener(
      CarsAdapter$ViewHolder$$ViewBinder binder,
      CarsAdapter$ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.showDetails(view);
  }
}
