/*
 * Shows a TimePickerDialog preset to a caller-chosen hour and minute, which reports the picked
 * time to a listener. The setters must run before the dialog is created to take effect.
 */
package com.quavatra.android.trackmyself.fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * Dialog showing a time picker preset to the configured hour and minute.
 */
public class TimePickerFragment extends DialogFragment {
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    /**
     * Defaults to 0; TimePickerDialog expects 0 to 23, and setHourOfDay does not check the range.
     */
    private int hourOfDay;
    private int minute;


    /**
     * The 12- or 24-hour style follows the device setting each time the dialog is built.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), timeSetListener, hourOfDay, this.minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener timeSetListener) {
        this.timeSetListener = timeSetListener;
    }

    public void setHourOfDay(int hourOfDay) {
        this.hourOfDay = hourOfDay;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
