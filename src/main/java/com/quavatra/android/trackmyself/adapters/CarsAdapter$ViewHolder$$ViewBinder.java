/*
 * Binds the car name and image into a CarsAdapter$ViewHolder. It attaches both a click and a
 * long-click listener to the row container, whose description names showDetails and select. The
 * container is not kept in a field, so unbind nulls only title and carImage and leaves both
 * listeners attached.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class CarsAdapter$ViewHolder$$ViewBinder<T extends CarsAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_name, "field 'title'");
    target.title = finder.castView(view, R.id.car_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.car_image, "field 'carImage'");
    target.carImage = finder.castView(view, R.id.car_image, "field 'carImage'");
    view = finder.findRequiredView(source, R.id.container, "method 'showDetails' and method 'select'");
    view.setOnClickListener(new CarsDetailsClickListener(this, target));
    view.setOnLongClickListener(new CarsSelectLongClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.carImage = null;
  }
}
