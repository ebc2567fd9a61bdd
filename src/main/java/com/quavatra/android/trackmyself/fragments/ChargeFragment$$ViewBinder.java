/*
 * Binds ChargeFragment's two text views by id and attaches a click listener to each of its two
 * buttons, built from this binder and the target; the description strings name onEGuideBtnClick
 * and onChargeStationFinderBtnClick as the handlers. unbind clears only the two text fields,
 * leaving the listeners on the views.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class ChargeFragment$$ViewBinder<T extends ChargeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // All four views are required, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.charge_text_e_guide, "field 'eGuideTv'");
    target.eGuideTv = finder.castView(view, R.id.charge_text_e_guide, "field 'eGuideTv'");
    view = finder.findRequiredView(source, R.id.charge_text_e_chargestations, "field 'chargeStationsTv'");
    target.chargeStationsTv = finder.castView(view, R.id.charge_text_e_chargestations, "field 'chargeStationsTv'");
    view = finder.findRequiredView(source, R.id.charge_amp_e_guide_btn, "method 'onEGuideBtnClick'");
    view.setOnClickListener(
      new ChargeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.charge_e_chargestation_finder_btn, "method 'onChargeStationFinderBtnClick'");
    view.setOnClickListener(
      new ChargeFinderClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.eGuideTv = null;
    target.chargeStationsTv = null;
  }
}
