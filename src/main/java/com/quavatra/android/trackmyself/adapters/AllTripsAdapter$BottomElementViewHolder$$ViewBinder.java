/*
 * Assigns the TextView with id trips_infotext in a source to a BottomElementViewHolder and clears
 * it on unbind; the lookup is required, so a layout without that id fails at bind.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class AllTripsAdapter$BottomElementViewHolder$$ViewBinder<T extends AllTripsAdapter.BottomElementViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trips_infotext, "field 'tripsInfotextTv'");
    target.tripsInfotextTv = finder.castView(view, R.id.trips_infotext, "field 'tripsInfotextTv'");
  }

  @Override public void unbind(T target) {
    target.tripsInfotextTv = null;
  }
}
