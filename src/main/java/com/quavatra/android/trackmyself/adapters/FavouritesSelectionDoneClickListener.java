/*
 * Forwards each click let through by the DebouncingOnClickListener base class to the holder's
 * selectionDone with the clicked view. The base class ignores clicks that land while an earlier
 * one is still in progress.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavouritesSelectionDoneClickListener extends DebouncingOnClickListener {
  final FavouritesAdapter$ArraylistViewHolder$$ViewBinder binder;
  final FavouritesAdapter$ArraylistViewHolder holder;

  FavouritesSelectionDoneClickListener(
      FavouritesAdapter$ArraylistViewHolder$$ViewBinder binder,
      FavouritesAdapter$ArraylistViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.selectionDone(view);
  }
}
