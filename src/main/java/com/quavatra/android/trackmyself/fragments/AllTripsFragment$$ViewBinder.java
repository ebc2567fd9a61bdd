/*
 * Connects the trips screen's recycler view, wait layout and no-connection layout to the
 * fragment's fields. bind finds each required view by id, failing if one is absent, and casts it
 * to the field's type. unbind sets the three fields to null again.
 */
package com.quavatra.android.trackmyself.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

// Generated code from Butter Knife. Do not modify!
public class AllTripsFragment$$ViewBinder<T extends com.quavatra.android.trackmyself.fragments.AllTripsFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trips_recycler_view, "field 'tripsRecyclerView'");
    target.tripsRecyclerView = finder.castView(view, R.id.trips_recycler_view, "field 'tripsRecyclerView'");
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
    view = finder.findRequiredView(source, R.id.no_connection, "field 'noConnection'");
    target.noConnection = finder.castView(view, R.id.no_connection, "field 'noConnection'");
  }

  /**
   * Any field added to bind needs a matching null here, or the fragment keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.tripsRecyclerView = null;
    target.wait = null;
    target.noConnection = null;
  }
}
