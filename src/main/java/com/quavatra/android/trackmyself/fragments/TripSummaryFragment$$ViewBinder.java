/*
 * Connects each view field of TripSummaryFragment to the view with the matching id in the inflated
 * layout, and releases those fields again. ButterKnife.bind in the fragment's onCreateView reaches
 * bind, which looks up each id under source through the Finder and casts the view to the field's
 * declared type. unbind sets every field back to null. The fragment's onTripSelected writes to
 * these fields, so it relies on bind having run first.
 */
package com.quavatra.android.trackmyself.fragments;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class TripSummaryFragment$$ViewBinder<T extends com.quavatra.android.trackmyself.fragments.TripSummaryFragment>
  implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * at once, with the quoted field description in the message, rather than leaving a null field to
   * fail later.
   */
  public void bind(Finder finder, T target, Object source) {
    target.date = finder.castView(finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date,
      "field 'date'");
    target.startTime = finder.castView(finder.findRequiredView(source, R.id.summary_time_start, "field 'startTime'"),
      R.id.summary_time_start, "field 'startTime'");
    target.endTime = finder.castView(finder.findRequiredView(source, R.id.summary_time_end, "field 'endTime'"),
      R.id.summary_time_end, "field 'endTime'");
    target.duration = finder.castView(finder.findRequiredView(source, R.id.duration, "field 'duration'"), R.id.duration,
      "field 'duration'");
    target.distance = finder.castView(finder.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance,
      "field 'distance'");
    target.avgSpeed = finder.castView(finder.findRequiredView(source, R.id.avg_speed, "field 'avgSpeed'"),
      R.id.avg_speed,
      "field 'avgSpeed'");
    target.co2 = finder.castView(finder.findRequiredView(source, R.id.co2, "field 'co2'"), R.id.co2, "field 'co2'");
    target.costDisplay = finder.castView(finder.findRequiredView(source, R.id.cost, "field 'costDisplay'"), R.id.cost,
      "field 'costDisplay'");
    target.co2Row = finder.castView(finder.findRequiredView(source, R.id.co2_row, "field 'co2Row'"), R.id.co2_row,
      "field 'co2Row'");
    target.costRow = finder.castView(finder.findRequiredView(source, R.id.cost_row, "field 'costRow'"),
      R.id.cost_row,
      "field 'costRow'");
    target.plzStart =
      finder.castView(finder.findRequiredView(source, R.id.summary_start_postcode, "field 'plzStart'"),
        R.id.summary_start_postcode, "field 'plzStart'");
    target.plzEnd = finder.castView(finder.findRequiredView(source, R.id.summary_end_postcode, "field 'plzEnd'"),
      R.id.summary_end_postcode, "field 'plzEnd'");
    target.nameOfOwnCar = finder.castView(finder.findRequiredView(source, R.id.name_of_own_car, "field 'nameOfOwnCar'"),
      R.id.name_of_own_car, "field 'nameOfOwnCar'");
    // castView takes its target type from the field, so summaryDescrTv receives a RelativeLayout
    // here. If the layout element's class changes without the field changing, the cast fails
    // during bind.
    target.summaryDescrTv = finder.castView(
      finder.findRequiredView(source, R.id.summary_description_text, "field 'summaryDescrTv'"), R.id.summary_description_text,
      "field 'summaryDescrTv'");
    target.noTrackData =
      finder.castView(finder.findRequiredView(source, R.id.no_track_data, "field 'noTrackData'"),
        R.id.no_track_data, "field 'noTrackData'");
    target.tripSummary = finder.castView(finder.findRequiredView(source, R.id.trip_summary_layout, "field 'tripSummary'"),
      R.id.trip_summary_layout, "field 'tripSummary'");
  }

  /**
   * Nulls all sixteen bound fields so the fragment keeps no references to views of a torn-down
   * layout. Any field added to bind needs a matching line here.
   */
  public void unbind(T target) {
    target.date = null;
    target.startTime = null;
    target.endTime = null;
    target.duration = null;
    target.distance = null;
    target.avgSpeed = null;
    target.co2 = null;
    target.costDisplay = null;
    target.co2Row = null;
    target.costRow = null;
    target.plzStart = null;
    target.plzEnd = null;
    target.nameOfOwnCar = null;
    target.summaryDescrTv = null;
    target.noTrackData = null;
    target.tripSummary = null;
  }
}
