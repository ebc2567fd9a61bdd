/*
 * Confirm handler for a profile edit dialog. It copies the typed text into the target view without
 * changes and then asks the fragment to save, so saveProfile already sees the new text.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

class UserProfileEditListener implements DialogInterface.OnClickListener {
    final UserProfileFragment fragment;
    final EditText inputText;
    final TextView textView;

    UserProfileEditListener(UserProfileFragment fragment, EditText inputText, TextView textView) {
        this.fragment = fragment;
        this.inputText = inputText;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        textView.setText(inputText.getText().toString());
        fragment.saveProfile();
    }
}
