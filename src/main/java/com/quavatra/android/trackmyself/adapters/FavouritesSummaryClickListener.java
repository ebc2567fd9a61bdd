/*
 * Calls the bottom holder's onSummaryClick, without passing the clicked view, for every click the
 * DebouncingOnClickListener base class accepts. Further clicks that arrive before that click has
 * been handled are discarded.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavouritesSummaryClickListener extends DebouncingOnClickListener {
  final FavouritesAdapter$BottomElementViewHolder$$ViewBinder binder;
  final FavouritesAdapter$BottomElementViewHolder holder;

  FavouritesSummaryClickListener(
      FavouritesAdapter$BottomElementViewHolder$$ViewBinder binder,
      FavouritesAdapter$BottomElementViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onSummaryClick();
  }
}
