/*
 * Lets the user enter a trip by hand, with a date, a start time, a duration in minutes and a
 * distance in kilometres, and then save it. The year, month, day, hour and minute fields start
 * from the moment the view is inflated. Each picker callback rewrites them and pushes all five to
 * ManualTripBuilder through setCreatedAtFields. Duration and distance are typed into edit dialogs
 * that target the two value TextViews. save() then copies that text into the builder, finishes the
 * trip, asks TripSender to send manual trips and opens the trips screen after a delay.
 */
package com.quavatra.android.trackmyself.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.utils.TimeFormat;
import com.quavatra.android.trackmyself.tmsCore.trip.ManualTripBuilder;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;

import java.util.Calendar;

public class ManualTripFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, NumberPicker.OnValueChangeListener {

    @Bind(R.id.manual_track_date_ll)
    LinearLayout manualTrackDateLl;
    @Bind(R.id.pick_date)
    Button date;
    @Bind(R.id.manual_track_startingtime_ll)
    LinearLayout manualTrackStartingTimeLl;
    @Bind(R.id.pick_start_time)
    Button startTime;
    @Bind(R.id.manual_track_duration_min_ll)
    LinearLayout manualTrackDurationMinLl;
    @Bind(R.id.duration_value)
    TextView durationValue;
    @Bind(R.id.manual_track_distance_km_ll)
    LinearLayout manualTrackDistanceKmLl;
    @Bind(R.id.distance_value)
    TextView distanceValue;
    @Bind(R.id.car_save_btn)
    Button save;

    private Calendar calendar;
    /**
     * month is zero-based, as Calendar and DatePickerDialog use it, and hour is 0–23 whatever the
     * display format.
     */
    private int year, month, day, hour, minute;

    /**
     * Nothing in this class assigns these three. onStart, the picker callbacks and save all
     * dereference them.
     */
    ManualTripBuilder tripRecorder;
    TripSender tripManager;
    FragmentNavigator navigator;

    public ManualTripFragment() {
    }

    // Inflates the layout and initialises the picker values with the current date and time.
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        final View view = inflater.inflate(
                R.layout.fragment_manual_track,
                container,
                false);
        ButterKnife.bind(this, view);
        // Snapshot of the current time, taken at inflation. onStart() reads its millis, so onCreateView() must run
        // first; otherwise the NullPointerException below is caught and logged.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        return view;
    }

    // Injects the dependencies and shows the initial date and start time.
    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);
        try {
            long dateTime = this.calendar.getTimeInMillis();

            // The trip start is the inflation snapshot, not the moment onStart runs, so a resumed
            // fragment keeps its original start.
            tripRecorder.startTripAt(dateTime);
            date.setText(TimeFormat.formatDate(dateTime));
            if (!android.text.format.DateFormat.is24HourFormat(getContext())) {
                // In 12-hour mode the label uses the same calendar snapshot as the trip start.
                startTime.setText(TimeFormat.formatTime12(dateTime));
            } else {
                startTime.setText(TimeFormat.formatTime24(dateTime));
            }
        } catch (NullPointerException e) {
            Logger.logMessage(this, " NullPointerException: manual trip fragment problem init");
            Logger.logException(this, e);
        }catch (NumberFormatException e) {
            Logger.logMessage(this, " NumberFormatException: manual trip fragment problem init");
        }
    }

    @OnClick(R.id.pick_date)
    public void showDatePickerDialog(View v) {
        // The dialog opens on the stored fields, so reopening it shows the last picked date rather
        // than today.
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), this, year, month, day);
        datePicker.show();
    }

    @OnClick(R.id.pick_start_time)
    public void showTimePickerDialog(View v) {
        // The picker opens on the stored 24-hour values and reports back through onTimeSet.
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setOnTimeSetListener(this);
        timePicker.setHourOfDay(this.hour);
        timePicker.setMinute(this.minute);
        timePicker.show(getActivity().getSupportFragmentManager(), "startTimePicker");
    }

    @OnClick(R.id.car_save_btn)
    public void save(View v) {
        try {
            tripRecorder.setDurationMinutes(durationValue.getText().toString());
        } catch (Exception e) {
            Logger.logException(this, e);
        }
        try {
            if (!"".equals(distanceValue.getText().toString().trim())) {
                // Disabling the button blocks a second save while the delayed navigation is
                // pending. It is re-enabled only when a step below throws.
                save.setClickable(false);
                tripRecorder.updateStoppedAt();
                // The blank check trims the text but parseInt does not. Text with spaces, or a
                // value past the int range such as 99999999999, throws NumberFormatException,
                // which the catch logs before re-enabling the button.
                tripRecorder.setDistanceKm(Integer.parseInt(distanceValue.getText().toString()));
                tripRecorder.finishTrip();
                tripManager.sendManualTrips();
                // The trips screen opens two seconds later, without holding up the UI thread.
                save.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigator.openTripsScreen();
                    }
                }, 2000);
            } else {
                Toast.makeText(getActivity(), R.string.enter_distanse, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Logger.logException(this, e);
            save.setClickable(true);
        }
    }

    @OnClick(R.id.manual_track_duration_min_ll)
    public void onDurationMinFieldClick() {
        // Passing durationValue makes the dialog's OK listener work against that TextView. The
        // distance handler below does the same with distanceValue.
        showEditDialog("Dauer in Min", durationValue, InputType.TYPE_CLASS_NUMBER);
    }

    @OnClick(R.id.manual_track_distance_km_ll)
    public void onTrackDistanceFieldClick() {
        showEditDialog("Distanz in km", distanceValue, InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Zero padding keeps the last two characters, and month gets one added because the
        // picker's months are zero-based. For example, month 2 and day 7 give "003" then "03", and
        // "007" then "07".
        String monthStr = "00" + (month + 1);
        monthStr = monthStr.substring(monthStr.length() - 2, monthStr.length());
        String dayStr = "00" + day;
        dayStr = dayStr.substring(dayStr.length() - 2, dayStr.length());
        // Shown as year-MM-dd, unlike the TimeFormat.formatDate text set in onStart().
        String date = year + "-" + monthStr + "-" + dayStr;
        this.date.setText(date);
        // The zero-based month is stored so the next DatePickerDialog opens on the same date. The
        // current hour and minute are sent along with it.
        this.year = year;
        this.month = month;
        this.day = day;
        tripRecorder.setCreatedAtFields(this.year, this.month, this.day, hour, minute);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Same padding: minute 5 gives "005", then "05".
        String minuteStr = "00" + minute;
        minuteStr = minuteStr.substring(minuteStr.length() - 2, minuteStr.length());
        String hourOfDayStr = "00" + hourOfDay;
        hourOfDayStr = hourOfDayStr.substring(hourOfDayStr.length() - 2, hourOfDayStr.length());
        if (!android.text.format.DateFormat.is24HourFormat(getContext())) {
            String timeStr = "";
            if (hourOfDay >= 12) {
                // 12 stays 12 and 13–23 map to 1–11. For example, 15:05 shows "03:05" plus the pm
                // string. Hours 1–11 keep their 24-hour digits, and midnight shows "12" with am.
                int hour12 = (hourOfDay != 12) ? hourOfDay - 12 : 12;
                String hour12Str = "00" + hour12;
                hour12Str = hour12Str.substring(hour12Str.length() - 2, hour12Str.length());
                timeStr = hour12Str + ":" + minuteStr + getActivity().getResources().getString(R.string.pm);
            } else {
                // Before noon the 24-hour digits are kept, so 9:30 shows "09:30" with the am
                // string.
                timeStr = (hourOfDay == 0 ? "12" : hourOfDayStr) + ":" + minuteStr + getActivity().getResources().getString(R.string.am);
            }
            startTime.setText(timeStr);
        } else {
            startTime.setText(hourOfDayStr + ":" + minuteStr);
        }

        // The 24-hour hour is stored, so setCreatedAtFields and the next picker never see the
        // 12-hour label.
        this.hour = hourOfDay;
        this.minute = minute;
        tripRecorder.setCreatedAtFields(this.year, this.month, this.day, hour, minute);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }

    /**
     * The scale uses the screen's physical horizontal dpi over the 160-dpi baseline. For example,
     * with an xdpi of 320, 20 dp becomes round(20 × 2) = 40 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * The EditText starts with the TextView's current text and the cursor at its end, and it takes
     * the given input type. Wrapping it in a FrameLayout lets the 20 dp and 30 dp side margins
     * apply. ManualTripTextDialogListener receives both the EditText and the target TextView.
     */
    public void showEditDialog(String title, final TextView textView, int inputType) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        final EditText editText = new EditText(getActivity());
        editText.setSingleLine();
        editText.setText(textView.getText());
        editText.setInputType(inputType);
        editText.setSelection(editText.getText().length());
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dpToPx(20);
        params.rightMargin = dpToPx(30);
        editText.setLayoutParams(params);
        container.addView(editText);
        alertDialog.setTitle(title);
        alertDialog.setView(container);
        alertDialog.setPositiveButton("OK", new ManualTripTextDialogListener(this, editText,textView)).create();
        alertDialog.setNegativeButton("Abbrechen", new ManualTripCancelListener(this)).create();
        // The dialog that is shown is the one created here, with both buttons already set.
        AlertDialog dialog = alertDialog.create();
        dialog.setOnShowListener(new ManualTripDialogListener(this,dialog));
        // The soft-input mode is set before show() so the keyboard opens together with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();


    }


}
