/*
 * Click handler that cancels the dialog, firing any cancel listener before it closes, and leaves
 * the car note fields and stored data untouched.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class UserCarNoteDismissListener implements DialogInterface.OnClickListener {
    final UserCarNoteFragment fragment;

    UserCarNoteDismissListener(UserCarNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
