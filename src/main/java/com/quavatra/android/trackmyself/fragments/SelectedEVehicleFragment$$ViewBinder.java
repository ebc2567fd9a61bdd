package com.quavatra.android.trackmyself.fragments;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class SelectedEVehicleFragment$$ViewBinder<T extends SelectedEVehicleFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    // Binding throws if the layout has no trips_recycler_view, so onCreateView() never returns with the list
    // unbound.
    target.tripsRecyclerView = finder.castView(finder.findRequiredView(source, R.id.trips_recycler_view, "field 'tripsRecyclerView'"), R.id.trips_recycler_view, "field 'tripsRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.tripsRecyclerView = null;
  }
}
