/*
 * Connects a CarsCategoryAdapter$ArraylistViewHolder to its row view. bind finds the required
 * type_title view, stores it in the holder's title field and gives it a
 * CarsCategorySelectClickListener built from this binder and the holder; unbind sets title back to
 * null.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class CarsCategoryAdapter$ArraylistViewHolder$$ViewBinder<T extends CarsCategoryAdapter$ArraylistViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_title, "field 'title' and method 'select'");
    target.title = finder.castView(view, R.id.type_title, "field 'title'");
    view.setOnClickListener(new CarsCategorySelectClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
