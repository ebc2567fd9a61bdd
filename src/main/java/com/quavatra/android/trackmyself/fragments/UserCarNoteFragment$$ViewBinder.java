/*
 * Connects a UserCarNoteFragment to the views of its layout. bind looks up each view by id, stores
 * it in the matching fragment field and attaches click listeners to six row views. unbind clears
 * the stored fields again. Each listener is built from this binder and the target, so it holds the
 * fragment that was bound.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class UserCarNoteFragment$$ViewBinder<T extends UserCarNoteFragment> implements ViewBinder<T> {
  /**
   * source is what the finder searches for the ids. Every view here is required, so the quoted
   * description names the field or method that is reported if a lookup fails or the view has the
   * wrong type. The one view variable is reused for every lookup, so each listener has to be set
   * before the next assignment replaces it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_car_name_ll, "field 'userCarNameLl' and method 'onNameFieldClick'");
    // castView returns the found view typed as the field it is assigned to, here a LinearLayout
    // row.
    target.userCarNameLl = finder.castView(view, R.id.user_car_name_ll, "field 'userCarNameLl'");
    view.setOnClickListener(new UserCarNoteNameClickListener(this, target));

    view = finder.findRequiredView(source, R.id.car_name, "field 'carName'");
    target.carName = finder.castView(view, R.id.car_name, "field 'carName'");

    view = finder.findRequiredView(source, R.id.user_car_fuel_consumption_ll, "field 'userCarFuelConsumptionLl' and method 'onFuelConsumptionFieldClick'");
    target.userCarFuelConsumptionLl = finder.castView(view, R.id.user_car_fuel_consumption_ll, "field 'userCarFuelConsumptionLl'");
    view.setOnClickListener(new UserCarNoteFuelConsumptionClickListener(this, target));

    view = finder.findRequiredView(source, R.id.fuel_consumption, "field 'fuelConsumption'");
    target.fuelConsumption = finder.castView(view, R.id.fuel_consumption, "field 'fuelConsumption'");

    view = finder.findRequiredView(source, R.id.user_car_fuel_type_ll, "field 'userCarFuelTypeLl' and method 'onFuelTypeFieldClick'");
    target.userCarFuelTypeLl = finder.castView(view, R.id.user_car_fuel_type_ll, "field 'userCarFuelTypeLl'");
    view.setOnClickListener(new UserCarNoteFuelTypeClickListener(this, target));

    view = finder.findRequiredView(source, R.id.fuel_type, "field 'fuelType'");
    target.fuelType = finder.castView(view, R.id.fuel_type, "field 'fuelType'");

    view = finder.findRequiredView(source, R.id.user_car_power_unit_ll, "field 'userCarPowerUnitLl' and method 'onPowerUnitFieldClick'");
    target.userCarPowerUnitLl = finder.castView(view, R.id.user_car_power_unit_ll, "field 'userCarPowerUnitLl'");
    view.setOnClickListener(new UserCarNotePowerUnitClickListener(this, target));

    view = finder.findRequiredView(source, R.id.power_unit, "field 'powerUnit'");
    target.powerUnit = finder.castView(view, R.id.power_unit, "field 'powerUnit'");

    view = finder.findRequiredView(source, R.id.power, "field 'carPower'");
    target.carPower = finder.castView(view, R.id.power, "field 'carPower'");

    view = finder.findRequiredView(source, R.id.user_car_distance_per_year_ll, "field 'mobilityTypeLl' and method 'onMobilityTypeFieldClick'");
    target.mobilityTypeLl = finder.castView(view, R.id.user_car_distance_per_year_ll, "field 'mobilityTypeLl'");
    view.setOnClickListener(new UserCarNoteMobilityTypeClickListener(this, target));

    view = finder.findRequiredView(source, R.id.distance_per_year_unit, "field 'mobilityTypeUnit'");
    target.mobilityTypeUnit = finder.castView(view, R.id.distance_per_year_unit, "field 'mobilityTypeUnit'");

    view = finder.findRequiredView(source, R.id.car_container, "field 'carContainer'");
    target.carContainer = finder.castView(view, R.id.car_container, "field 'carContainer'");

    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");

    view = finder.findRequiredView(source, R.id.no_connection, "field 'noConnectionRl'");
    target.noConnectionRl = finder.castView(view, R.id.no_connection, "field 'noConnectionRl'");

    // The power row is looked up only to attach a listener and is never stored in a field, which
    // is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.user_car_power_ll, "method 'onPowerFieldClick'");
    view.setOnClickListener(new UserCarNotePowerClickListener(this, target));
  }

  /**
   * Nulls each field that bind assigned, so the fragment no longer refers to those views. The
   * click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.userCarNameLl = null;
    target.carName = null;
    target.userCarFuelConsumptionLl = null;
    target.fuelConsumption = null;
    target.userCarFuelTypeLl = null;
    target.fuelType = null;
    target.userCarPowerUnitLl = null;
    target.powerUnit = null;
    target.carPower = null;
    target.mobilityTypeLl = null;
    target.mobilityTypeUnit = null;
    target.carContainer = null;
    target.wait = null;
    target.noConnectionRl = null;
  }
}
