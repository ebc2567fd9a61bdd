/*
 * Confirm handler that writes the fragment's selectedOption into the target text view and then
 * saves the car note, so the stored value is whatever the selection listener last put in
 * selectedOption.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.widget.TextView;

class UserCarNoteRestoreListener implements DialogInterface.OnClickListener {
    final UserCarNoteFragment fragment;
    final TextView textView;

    UserCarNoteRestoreListener(UserCarNoteFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        textView.setText(fragment.selectedOption);
        fragment.saveCarNote();
    }
}
