/*
 * Binds the vehicle name, the arrow images, the vehicle pager, the wait indicator and the
 * no-connection panel of TripsCapabilityFragment. It also wires each arrow's click to the matching
 * fragment method, and unbind nulls the six fields.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatra.android.trackmyself.R;

public class TripsCapabilityFragment$$ViewBinder<T extends com.quavatra.android.trackmyself.fragments.TripsCapabilityFragment>
  implements ViewBinder<T> {
  public void bind(Finder finder, final T target, Object source) {
    target.selectedEVehicleName =
      finder.castView(finder.findRequiredView(source, R.id.selected_e_vehicle_name, "field 'selectedEVehicleName'"),
        R.id.selected_e_vehicle_name, "field 'selectedEVehicleName'");
    // One lookup serves both the field and the click listener, so the arrow view stored in the
    // field is the same one that receives clicks.
    View view = finder.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'onLeftArrowClick'");
    target.leftArrow = finder.castView(view, R.id.left_arrow, "field 'leftArrow'");
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so rapid repeated
    // taps do not each reach onLeftArrowClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onLeftArrowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'onRightArrowClick'");
    target.rightArrow = finder.castView(view, R.id.right_arrow, "field 'rightArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onRightArrowClick();
      }
    });
    target.selectedCarsViewPager =
      finder.castView(finder.findRequiredView(source, R.id.selected_cars_view_pager, "field 'selectedCarsViewPager'"),
        R.id.selected_cars_view_pager, "field 'selectedCarsViewPager'");
    // wait is kept as a plain View, so it needs no cast.
    target.wait = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.noConnection = finder.castView(finder.findRequiredView(source, R.id.no_connection, "field 'noConnection'"),
      R.id.no_connection, "field 'noConnection'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the arrow views.
   */
  public void unbind(T target) {
    target.selectedEVehicleName = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.selectedCarsViewPager = null;
    target.wait = null;
    target.noConnection = null;
  }
}
