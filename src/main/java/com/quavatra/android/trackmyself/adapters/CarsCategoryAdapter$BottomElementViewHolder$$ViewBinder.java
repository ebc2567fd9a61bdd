/*
 * Connects a CarsCategoryAdapter$BottomElementViewHolder to the footer layout: bind finds the
 * required cars_category_infotext view and stores it in bottomTv, and unbind sets bottomTv back to
 * null. No click handling is attached to the footer.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class CarsCategoryAdapter$BottomElementViewHolder$$ViewBinder<T extends CarsCategoryAdapter$BottomElementViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cars_category_infotext, "field 'bottomTv'");
    target.bottomTv = finder.castView(view, R.id.cars_category_infotext, "field 'bottomTv'");
  }

  @Override public void unbind(T target) {
    target.bottomTv = null;
  }
}
