/*
 * Show hook that colors the text of the dialog's positive and negative buttons with the
 * tabIndicatorColor resource. It has to run from onShow, since AlertDialog builds its buttons only
 * when shown and getButton gives null before that.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

import com.quavatra.android.trackmyself.R;

class UserCarNoteDialogColorListener implements DialogInterface.OnShowListener {
    final UserCarNoteFragment fragment;
    final android.support.v7.app.AlertDialog dialog;

    UserCarNoteDialogColorListener(UserCarNoteFragment fragment, android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Uses the fragment's activity for resources, so the fragment must still be attached when
        // the dialog appears.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
              .setTextColor(fragment.getActivity()
                                    .getResources()
                                    .getColor(R.color.tabIndicatorColor));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
              .setTextColor(fragment.getActivity()
                                    .getResources()
                                    .getColor(R.color.tabIndicatorColor));
    }
}
