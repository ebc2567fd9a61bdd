/*
 * Binds the views of one trip row into a CapabilityTripsAdapter$ArraylistViewHolder and clears
 * them again. bind looks up nine views by resource id with findRequiredView and casts each into
 * its matching holder field. ButterKnife's findRequiredView fails with the quoted field
 * description when the layout lacks that id. The capability icon also gets a click listener.
 * unbind sets the same nine fields back to null.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class CapabilityTripsAdapter$ArraylistViewHolder$$ViewBinder<T extends CapabilityTripsAdapter$ArraylistViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.startstopp_tv, "field 'startStoppTv'");
    target.startStoppTv = finder.castView(view, R.id.startstopp_tv, "field 'startStoppTv'");
    view = finder.findRequiredView(source, R.id.savings, "field 'savings'");
    target.savings = finder.castView(view, R.id.savings, "field 'savings'");
    view = finder.findRequiredView(source, R.id.capability, "field 'capability' and method 'OnIconClick'");
    target.capability = finder.castView(view, R.id.capability, "field 'capability'");
    // The listener is built from this binder and the target holder. The lookup description above
    // names OnIconClick as the click method for this view.
    view.setOnClickListener(new CapabilityTripsIconClickListener(this, target));
    view = finder.findRequiredView(source, R.id.manual_auto_iv, "field 'manualAutoIv'");
    target.manualAutoIv = finder.castView(view, R.id.manual_auto_iv, "field 'manualAutoIv'");
    view = finder.findRequiredView(source, R.id.startstopp_container, "field 'startstopp_ll'");
    target.startstopp_ll = finder.castView(view, R.id.startstopp_container, "field 'startstopp_ll'");
  }

  /**
   * Only the field references are dropped. The click listener set on the capability view in bind
   * stays attached to that view.
   */
  @Override
  public void unbind(T target) {
    target.date = null;
    target.time = null;
    target.distance = null;
    target.duration = null;
    target.startStoppTv = null;
    target.savings = null;
    target.capability = null;
    target.manualAutoIv = null;
    target.startstopp_ll = null;
  }
}
