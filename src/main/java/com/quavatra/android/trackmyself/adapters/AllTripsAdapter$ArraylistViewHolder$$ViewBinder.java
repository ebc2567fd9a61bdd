/*
 * Assigns a trip row's seven views to an ArraylistViewHolder's fields: date, time, distance,
 * duration, start/stop text, manual marker and start/stop container. It nulls them again on
 * unbind. Each lookup is required and then cast to the field's declared type. A missing id or a
 * view of the wrong class therefore fails during the holder's constructor, which calls
 * ButterKnife.bind.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class AllTripsAdapter$ArraylistViewHolder$$ViewBinder<T extends AllTripsAdapter.ArraylistViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.alltrips_manual_auto_iv, "field 'manualAutoIv'");
    target.manualAutoIv = finder.castView(view, R.id.alltrips_manual_auto_iv, "field 'manualAutoIv'");
    view = finder.findRequiredView(source, R.id.alltrips_startstopp_container_rl, "field 'startStoppContainer_Rl'");
    target.startStoppContainer_Rl = finder.castView(view, R.id.alltrips_startstopp_container_rl, "field 'startStoppContainer_Rl'");
  }

  /**
   * Clearing the references means the holder no longer keeps these views reachable once unbound.
   */
  @Override public void unbind(T target) {
    target.date = null;
    target.time = null;
    target.distance = null;
    target.duration = null;
    target.startStoppTv = null;
    target.manualAutoIv = null;
    target.startStoppContainer_Rl = null;
  }
}
