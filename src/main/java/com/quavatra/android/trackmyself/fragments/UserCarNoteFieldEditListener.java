/*
 * Confirm handler for the car note edit dialog. It writes the typed text into the value view that
 * was tapped and then saves the car note through the fragment. The fuel consumption field is
 * normalised and capped first; every other field, power included, takes the text unchanged.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

class UserCarNoteFieldEditListener implements DialogInterface.OnClickListener {
    final UserCarNoteFragment fragment;
    final TextView valueView;
    final EditText inputText;

    UserCarNoteFieldEditListener(UserCarNoteFragment fragment, TextView valueView, EditText inputText) {
        this.fragment = fragment;
        this.valueView = valueView;
        this.inputText = inputText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The branch is chosen by reference identity, so valueView must be the same view instance
        // that the fragment holds as fuelConsumption.
        if (valueView == fragment.fuelConsumption) {
            // A comma becomes a dot so that "7,5" parses. Only the first two dot-separated parts
            // survive: "1.2.3" becomes "1.2", "5." becomes "5" because split drops the trailing
            // empty part, and a lone "." becomes "0".
            String input = inputText.getText().toString().replace(",", ".");
            if (input.contains(".")) {
                if (".".equals(input)) {
                    input = "0";
                } else {
                    String[] split = input.split("\\.");
                    if (split.length == 1) {
                        input = split[0];
                    } else {
                        input = split[0] + "." + split[1];
                    }
                }
            }
            // Empty input is treated as zero rather than being passed to parseDouble.
            if ("".equals(input)) {
                input = "0";
            }
            final Double fuelConsumption = Double.parseDouble(input);
            // Values above 100 are shown as "100" with a toast. Others are formatted with one
            // decimal in the German locale, so 7.46 is shown as "7,5".
            if (fuelConsumption > 100d) {
                valueView.setText("100");
                fragment.showToast("Maximal 100l/100km erlaubt");
            } else {
                String value = "0";
                try {
                    value = String.format(Locale.GERMANY, "%.1f", fuelConsumption);
                } catch (NumberFormatException e) {
                    e.getStackTrace();
                }
                valueView.setText(value);
            }
            fragment.saveCarNote();
        } else if (valueView == fragment.carPower) {
            valueView.setText(inputText.getText().toString());
            fragment.saveCarNote();
        } else {
            valueView.setText(inputText.getText().toString());
            fragment.saveCarNote();
        }
    }
}
