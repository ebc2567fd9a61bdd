/*
 * Dialog button handler that cancels the dialog, triggering any cancel listener as it closes, and
 * saves nothing to the profile.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class UserProfileCancelListener implements DialogInterface.OnClickListener {
    final UserProfileFragment fragment;

    UserProfileCancelListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
