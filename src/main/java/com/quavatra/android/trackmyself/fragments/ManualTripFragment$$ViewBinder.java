/*
 * Wires the nine view fields of ManualTripFragment and attaches click listeners to five of the
 * views: the date button, the start-time button, the duration row, the distance row and the save
 * button. Each listener is built with this binder and the target fragment. Each description string
 * names the fragment method the click is tied to, and the string appears in the error if the view
 * is missing.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.quavatra.android.trackmyself.R;

public class ManualTripFragment$$ViewBinder<T extends com.quavatra.android.trackmyself.fragments.ManualTripFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manual_track_date_ll, "field 'manualTrackDateLl'");
    target.manualTrackDateLl = finder.castView(view, R.id.manual_track_date_ll, "field 'manualTrackDateLl'");
    view = finder.findRequiredView(source, R.id.pick_date, "field 'date' and method 'showDatePickerDialog'");
    target.date = finder.castView(view, R.id.pick_date, "field 'date'");
    // The listener goes on the view returned by findRequiredView, the same object just cast into
    // the date field.
    view.setOnClickListener(
      new ManualTripDatePickerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.manual_track_startingtime_ll, "field 'manualTrackStartingTimeLl'");
    target.manualTrackStartingTimeLl = finder.castView(view, R.id.manual_track_startingtime_ll, "field 'manualTrackStartingTimeLl'");
    view = finder.findRequiredView(source, R.id.pick_start_time, "field 'startTime' and method 'showTimePickerDialog'");
    target.startTime = finder.castView(view, R.id.pick_start_time, "field 'startTime'");
    view.setOnClickListener(
      new ManualTripTimePickerClickListener(this, target));
    // The whole duration row is the click target, not only its value text. Tapping anywhere on the
    // row is tied to onDurationMinFieldClick.
    view = finder.findRequiredView(source, R.id.manual_track_duration_min_ll, "field 'manualTrackDurationMinLl' and method 'onDurationMinFieldClick'");
    target.manualTrackDurationMinLl = finder.castView(view, R.id.manual_track_duration_min_ll, "field 'manualTrackDurationMinLl'");
    view.setOnClickListener(
      new ManualTripDurationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.duration_value, "field 'durationValue'");
    target.durationValue = finder.castView(view, R.id.duration_value, "field 'durationValue'");
    // As with duration, the distance row as a whole is clickable, tied to
    // onTrackDistanceFieldClick.
    view = finder.findRequiredView(source, R.id.manual_track_distance_km_ll, "field 'manualTrackDistanceKmLl' and method 'onTrackDistanceFieldClick'");
    target.manualTrackDistanceKmLl = finder.castView(view, R.id.manual_track_distance_km_ll, "field 'manualTrackDistanceKmLl'");
    view.setOnClickListener(
      new ManualTripDistanceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.distance_value, "field 'distanceValue'");
    target.distanceValue = finder.castView(view, R.id.distance_value, "field 'distanceValue'");
    // The save button's click is tied to the fragment's save method.
    view = finder.findRequiredView(source, R.id.car_save_btn, "field 'save' and method 'save'");
    target.save = finder.castView(view, R.id.car_save_btn, "field 'save'");
    view.setOnClickListener(
      new ManualTripSaveClickListener(this, target));
  }

  /**
   * Only the nine field references are cleared. The click listeners stay attached to the views and
   * still hold the target fragment.
   */
  @Override public void unbind(T target) {
    target.manualTrackDateLl = null;
    target.date = null;
    target.manualTrackStartingTimeLl = null;
    target.startTime = null;
    target.manualTrackDurationMinLl = null;
    target.durationValue = null;
    target.manualTrackDistanceKmLl = null;
    target.distanceValue = null;
    target.save = null;
  }
}
