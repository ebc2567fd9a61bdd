/*
 * Connects a CompareAllAdapter$ViewHolder to its row view: bind finds the required car_name view
 * and stores it in the holder's title field, and unbind sets that field back to null.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class CompareAllAdapter$ViewHolder$$ViewBinder<T extends CompareAllAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_name, "field 'title'");
    target.title = finder.castView(view, R.id.car_name, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
