/*
 * Dialog button handler that copies the text typed in an EditText into a TextView when clicked.
 * The text is converted to a String first, so the TextView holds a snapshot rather than the live
 * editable.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

class ManualTripTextDialogListener implements DialogInterface.OnClickListener {
    ManualTripTextDialogListener(ManualTripFragment fragment, EditText editText,
                                 TextView textView) {
        this.fragment = fragment;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        textView.setText(editText.getText().toString());
    }

    final ManualTripFragment fragment;
    final EditText editText;
    final TextView textView;
}
