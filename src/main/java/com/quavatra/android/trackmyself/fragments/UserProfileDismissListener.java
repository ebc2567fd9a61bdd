/*
 * Button handler that cancels the profile dialog, calling its cancel listener and closing it, with
 * no profile save.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class UserProfileDismissListener implements DialogInterface.OnClickListener {
    final UserProfileFragment fragment;

    UserProfileDismissListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
