/*
 * Wires CarsCampaignsFragment's two view fields to the inflated layout: bind looks up the recycler
 * view and the wait overlay by id as required views and casts them into the target, and unbind
 * sets both fields back to null.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class CarsCampaignsFragment$$ViewBinder<T extends CarsCampaignsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_vehicles_recycler_view, "field 'carsCampaignsRecyclerView'");
    target.carsCampaignsRecyclerView = finder.castView(view, R.id.all_vehicles_recycler_view, "field 'carsCampaignsRecyclerView'");
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
  }

  @Override public void unbind(T target) {
    target.carsCampaignsRecyclerView = null;
    target.wait = null;
  }
}
