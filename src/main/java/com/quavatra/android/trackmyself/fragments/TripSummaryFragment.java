/*
 * Displays the figures of the most recent trip, or an empty-state panel when there is none.
 * onCreateView inflates the layout and binds the view fields. onStart injects the dependencies,
 * registers the fragment with the TripUploader as its trip listener, and asks it for the latest
 * trip under the stored reference id. The answer arrives through onTripSelected, which either
 * swaps in the no-data panel or formats dates, times, postcodes, distance, duration, speed, CO2
 * and cost into the bound text views. Views must be bound and dependencies injected before that
 * callback fires.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.callbacks.TripCallback;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.TimeFormat;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;

import java.text.DecimalFormat;
import java.util.Locale;

import javax.inject.Inject;

public class TripSummaryFragment extends BaseFragment implements TripCallback {
    @Inject AppPreferences preferences;
    @Inject MainActivity activity;
    @Inject TripUploader tripRepository;
    @Inject UserAccountManager userManager;
    @Bind(R.id.date) TextView date;
    @Bind(R.id.summary_time_start) TextView startTime;
    @Bind(R.id.summary_time_end) TextView endTime;
    @Bind(R.id.duration) TextView duration;
    @Bind(R.id.distance) TextView distance;
    @Bind(R.id.avg_speed) TextView avgSpeed;
    @Bind(R.id.co2) TextView co2;
    @Bind(R.id.cost) TextView costDisplay;
    @Bind(R.id.co2_row) RelativeLayout co2Row;
    @Bind(R.id.cost_row) RelativeLayout costRow;
    @Bind(R.id.summary_start_postcode) TextView plzStart;
    @Bind(R.id.summary_end_postcode) TextView plzEnd;
    @Bind(R.id.name_of_own_car) TextView nameOfOwnCar;
    @Bind(R.id.summary_description_text) RelativeLayout summaryDescrTv;
    @Bind(R.id.no_track_data) RelativeLayout noTrackData;
    @Bind(R.id.trip_summary_layout) LinearLayout tripSummary;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_trip_summary, container, false);
        // Fills the @Bind fields from the new view. onTripSelected writes to them, so this has to
        // happen before any trip is delivered.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Injection happens on every start rather than once at creation. preferences,
        // tripRepository and userManager are null until this line, so it must precede the two
        // calls below.
        AppHolder.GET.getMainComponent().inject(this);
        tripRepository.setTripListener(this);
        // The fragment registers as listener before this request, so the trip reported for this
        // reference id can reach onTripSelected.
        tripRepository.notifyLatestTrip(preferences.getReferenceId());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(getActivity().getResources().getString(R.string.trip_summary_fragment_trip_sum));
    }

    @Override
    public void onTripSelected(final Trip trip) {
        // A null trip hides both the summary and the description block and shows only the no-data
        // panel.
        if (trip == null) {
            noTrackData.setVisibility(View.VISIBLE);
            tripSummary.setVisibility(View.GONE);
            summaryDescrTv.setVisibility(View.GONE);
        } else {
            // The German locale gives a comma as the decimal separator, and the pattern keeps one
            // decimal place. So 12345 m times 0.001 becomes 12.345 and is shown as 12,3 before the
            // km suffix.
            final DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.GERMAN);
            decimalFormat.applyPattern("#0.0");
            final DecimalFormat decim = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.GERMAN);
            // Two decimals are used for cost only: 3.5 shows as 3,50.
            decim.applyPattern("#0.00");
            // createdAt and stoppedAt are read by position: characters 0 to 9 as the date part and
            // 11 to 15 as HH:mm, so a timestamp shaped like yyyy-MM-ddTHH:mm yields both. A string
            // shorter than 16 characters throws StringIndexOutOfBoundsException.
            final String dateString = trip.getCreatedAt().substring(0, 10);
            final String startTimeString = trip.getCreatedAt().substring(11, 16);
            final String endTimeString = trip.getStoppedAt().substring(11, 16);
            // Shows the last car note's name, or a dash when there is no note or its name is null
            // or empty.
            if (userManager.getLastCarNote() != null) {
                if (userManager.getLastCarNote().getName() != null && !userManager.getLastCarNote().getName().equals("")) {
                    nameOfOwnCar.setText(userManager.getLastCarNote().getName());
                } else {
                    nameOfOwnCar.setText("-");
                }
            } else {
                nameOfOwnCar.setText("-");
            }
            date.setText(TimeFormat.toDisplayDate(dateString));
            plzStart.setText(String.valueOf(trip.getStartPoint().getPlz()));
            plzEnd.setText(String.valueOf(trip.getEndPoint().getPlz()));
            // When the device is set to 12-hour time, TimeFormat converts the HH:mm slice;
            // otherwise the slice is shown unchanged.
            if (!DateFormat.is24HourFormat(getContext())) {
                startTime.setText(TimeFormat.to12HourTime(startTimeString));
            } else {
                startTime.setText(startTimeString);
            }
            if (!DateFormat.is24HourFormat(getContext())) {
                endTime.setText(TimeFormat.to12HourTime(endTimeString));
            } else {
                endTime.setText(endTimeString);
            }
            // Distance is held in metres. A zero or negative value shows the default empty text
            // instead of 0,0 km.
            if (trip.getDistanceMeter() > 0) {
                String tripDistance = decimalFormat.format(trip.getDistanceMeter() * 0.001) +
                    getActivity().getResources().getString(R.string.element_km);
                distance.setText(tripDistance);
            } else distance.setText(getActivity().getResources().getString(R.string.default_empty));
            // The cast applies to getDuration() alone, so any fractional part is dropped before
            // multiplying by 60: 12.7 becomes 12, and then 720 is formatted.
            duration.setText(TimeFormat.formatDuration(((int) trip.getDuration() * 60)));
            // Speed is shown only when positive. CO2 and cost below test only for non-zero, so a
            // negative value would still be formatted.
            if (trip.getAverageSpeedKmH() > 0) {
                String avgSpeedText =
                    decimalFormat.format(trip.getAverageSpeedKmH()) + getActivity().getResources().getString(R.string.element_kmh);
                avgSpeed.setText(avgSpeedText);
            } else avgSpeed.setText(getActivity().getResources().getString(R.string.default_empty));
            if (trip.getCo2Emmision() != 0) {
                String co2EmissionText =
                    decimalFormat.format(trip.getCo2Emmision()) + getActivity().getResources().getString(R.string.element_kg);
                co2.setText(co2EmissionText);
            } else co2.setText(getActivity().getResources().getString(R.string.default_empty));
            if (trip.getCost() != 0) {
                String costText = decim.format(trip.getCost()) + getActivity().getResources().getString(R.string.element_eur);
                costDisplay.setText(costText);
            } else costDisplay.setText(getActivity().getResources().getString(R.string.default_empty));
        }
    }
}
