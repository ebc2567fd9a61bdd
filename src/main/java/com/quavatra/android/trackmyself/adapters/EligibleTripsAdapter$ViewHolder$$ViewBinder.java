/*
 * Connects an EligibleTripsAdapter$ViewHolder to its trip row. bind finds each required view by
 * id, casts it into the matching holder field and attaches an EligibleIconClickListener to the
 * capability icon; unbind sets all eight view fields back to null. The eligible flag is not
 * touched here.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class EligibleTripsAdapter$ViewHolder$$ViewBinder<T extends EligibleTripsAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // The description string names the field and goes into the error ButterKnife raises when the
    // id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.capability_all, "field 'capability' and method 'OnEligibleIconClick'");
    target.capability = finder.castView(view, R.id.capability_all, "field 'capability'");
    // At this point view still holds the capability_all view, so the listener must be attached
    // before view is reassigned by the next lookup.
    view.setOnClickListener(new EligibleIconClickListener(this, target));
    view = finder.findRequiredView(source, R.id.alltrips_startstopp_container_rl, "field 'startStoppContainer'");
    target.startStoppContainer = finder.castView(view, R.id.alltrips_startstopp_container_rl, "field 'startStoppContainer'");
    view = finder.findRequiredView(source, R.id.startstopp_tv, "field 'startStoppTv'");
    target.startStoppTv = finder.castView(view, R.id.startstopp_tv, "field 'startStoppTv'");
    view = finder.findRequiredView(source, R.id.alltrips_manual_auto_iv, "field 'manualAutoIv'");
    target.manualAutoIv = finder.castView(view, R.id.alltrips_manual_auto_iv, "field 'manualAutoIv'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.date = null;
    target.time = null;
    target.distance = null;
    target.duration = null;
    target.capability = null;
    target.startStoppContainer = null;
    target.startStoppTv = null;
    target.manualAutoIv = null;
  }
}
