/*
 * Dialog button handler that closes the join dialog.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

/**
 * Join dialog cancel listener
 */

class JoinDialogCancelListener implements DialogInterface.OnClickListener {
    final CampaignDetailsFragment fragment;

    JoinDialogCancelListener(CampaignDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * cancel() rather than dismiss(), so any OnCancelListener on the dialog also fires.
     */
    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
