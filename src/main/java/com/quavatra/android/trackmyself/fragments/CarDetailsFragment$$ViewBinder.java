/*
 * Attaches the car details layout's views to a CarDetailsFragment and detaches them again. bind
 * looks up each view by id in source, casts it and stores it on the target, then hooks debounced
 * click listeners for the favourite, brochure and offers actions. The favourite button is both
 * stored and given a listener. The brochure and offers views only get listeners and are kept in no
 * field. unbind clears the stored fields, so the fragment keeps no views after its layout is
 * released.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatra.android.trackmyself.R;

/**
 * T allows subclasses of CarDetailsFragment, since only that class's fields and click methods are
 * used.
 */
public class CarDetailsFragment$$ViewBinder<T extends CarDetailsFragment> implements ViewBinder<T> {
  /**
   * Any id missing from the layout makes findRequiredView throw with the quoted description, so
   * every view below, including the two listener-only ones, must exist in the layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_name, "field 'carName'");
    target.carName = finder.castView(view, R.id.car_name, "field 'carName'");
    view = finder.findRequiredView(source, R.id.car_image, "field 'carImage'");
    target.carImage = finder.castView(view, R.id.car_image, "field 'carImage'");
    // The clicked view is passed through to addToFavourites. The debouncing listener ignores rapid
    // repeat taps, limiting duplicate add or remove requests.
    view = finder.findRequiredView(source, R.id.add_to_favourites, "field 'addToFavourites' and method 'addToFavourites'");
    target.addToFavourites = finder.castView(view, R.id.add_to_favourites, "field 'addToFavourites'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.addToFavourites(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.e_factor, "field 'eFactor'");
    target.eFactor = finder.castView(view, R.id.e_factor, "field 'eFactor'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.max_distance, "field 'maxDistance'");
    target.maxDistance = finder.castView(view, R.id.max_distance, "field 'maxDistance'");
    view = finder.findRequiredView(source, R.id.co2, "field 'co2'");
    target.co2 = finder.castView(view, R.id.co2, "field 'co2'");
    view = finder.findRequiredView(source, R.id.consumption, "field 'consumption'");
    target.consumption = finder.castView(view, R.id.consumption, "field 'consumption'");
    view = finder.findRequiredView(source, R.id.plug_type, "field 'plugType'");
    target.plugType = finder.castView(view, R.id.plug_type, "field 'plugType'");
    view = finder.findRequiredView(source, R.id.car_details_consumption_tv, "field 'consumptionTv'");
    target.consumptionTv = finder.castView(view, R.id.car_details_consumption_tv, "field 'consumptionTv'");
    view = finder.findRequiredView(source, R.id.car_details_plugtype_rl, "field 'plugTypeRl'");
    target.plugTypeRl = finder.castView(view, R.id.car_details_plugtype_rl, "field 'plugTypeRl'");
    view = finder.findRequiredView(source, R.id.e_factor_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.e_factor_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, R.id.main_container, "field 'mainContainer'");
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
    view = finder.findRequiredView(source, R.id.logo, "field 'carLogo'");
    target.carLogo = finder.castView(view, R.id.logo, "field 'carLogo'");
    // This view is looked up only to attach a listener. No field receives it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.order_brochure, "method 'orderBrochure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.orderBrochure(clicked);
      }
    });
    // Like the brochure view, this view only gets a listener and is never stored.
    view = finder.findRequiredView(source, R.id.order_offers, "method 'orderOffers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.orderOffers(clicked);
      }
    });
  }

  /**
   * Clears just the fields set in bind. The three click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.carName = null;
    target.carImage = null;
    target.addToFavourites = null;
    target.eFactor = null;
    target.type = null;
    target.maxDistance = null;
    target.co2 = null;
    target.consumption = null;
    target.plugType = null;
    target.consumptionTv = null;
    target.plugTypeRl = null;
    target.progressBar = null;
    target.mainContainer = null;
    target.wait = null;
    target.carLogo = null;
  }
}
