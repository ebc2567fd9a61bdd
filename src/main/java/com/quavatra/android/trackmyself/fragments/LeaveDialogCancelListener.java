/*
 * Dialog button handler that cancels the leave dialog, which also fires any OnCancelListener set
 * on it.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

/**
 * Leave dialog cancel listener
 */

class LeaveDialogCancelListener implements DialogInterface.OnClickListener {
    final CampaignDetailsFragment fragment;

    LeaveDialogCancelListener(CampaignDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
