/*
 * Binds the image and name views of a campaign car row into the holder. It attaches a click
 * listener to the row container, whose description names addToCampaign. The container is not kept,
 * so unbind clears only the two view fields and the listener stays.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class CarsCampaignAdapter$ViewHolder$$ViewBinder<T extends CarsCampaignAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_image, "field 'carImage'");
    target.carImage = finder.castView(view, R.id.car_image, "field 'carImage'");
    view = finder.findRequiredView(source, R.id.car_name, "field 'carName'");
    target.carName = finder.castView(view, R.id.car_name, "field 'carName'");
    view = finder.findRequiredView(source, R.id.container, "method 'addToCampaign'");
    view.setOnClickListener(new CarsCampaignAddClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.carImage = null;
    target.carName = null;
  }
}
