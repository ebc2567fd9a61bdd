/*
 * Dialog button handler that cancels the clicked dialog, which fires its cancel listener and
 * closes it, without saving anything to the car note.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class UserCarNoteCancelListener implements DialogInterface.OnClickListener {
    final UserCarNoteFragment fragment;

    UserCarNoteCancelListener(UserCarNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
