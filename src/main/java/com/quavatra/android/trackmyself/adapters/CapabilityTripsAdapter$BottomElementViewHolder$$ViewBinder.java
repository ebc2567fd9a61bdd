/*
 * Binds the text view of the info row shown after the trips into tripsInfotextTv. The lookup fails
 * with the quoted description if the layout lacks R.id.trips_infotext, and unbind nulls the field
 * again.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class CapabilityTripsAdapter$BottomElementViewHolder$$ViewBinder<T extends CapabilityTripsAdapter$BottomElementViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trips_infotext, "field 'tripsInfotextTv'");
    target.tripsInfotextTv = finder.castView(view, R.id.trips_infotext, "field 'tripsInfotextTv'");
  }

  @Override
  public void unbind(T target) {
    target.tripsInfotextTv = null;
  }
}
