/*
 * Single-choice item handler that keeps the tapped item in the fragment's selectedOption for a
 * later confirm. The which argument must be a valid index into items.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.widget.TextView;

class UserCarNoteSelectionListener implements DialogInterface.OnClickListener {
    final UserCarNoteFragment fragment;
    final CharSequence[] items;
    final TextView textView;

    UserCarNoteSelectionListener(UserCarNoteFragment fragment, CharSequence[] items, TextView textView) {
        this.fragment = fragment;
        this.items = items;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String option = items[which].toString();
        // An empty item does not erase the field: selectedOption takes the view's current text
        // instead, so confirming afterwards leaves the field unchanged.
        if (option.length() > 0) {
            fragment.selectedOption = items[which].toString();
        } else {
            fragment.selectedOption = textView.getText()
                                              .toString();
        }
    }
}
