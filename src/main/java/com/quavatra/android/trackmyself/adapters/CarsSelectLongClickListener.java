/*
 * Answers long clicks by calling the holder's select and returning its boolean unchanged. A true
 * result tells Android the long click was consumed, so no ordinary click follows it.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

class CarsSelectLongClickListener implements View.OnLongClickListener {
  final CarsAdapter$ViewHolder$$ViewBinder binder;
  final CarsAdapter$ViewHolder holder;

  CarsSelectLongClickListener(
      CarsAdapter$ViewHolder$$ViewBinder binder,
      CarsAdapter$ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    return holder.select(view);
  }
}
