/*
 * Dialog button handler for ManualTripFragment that cancels the dialog. Cancelling in turn runs
 * any cancel listener registered on it.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class ManualTripCancelListener implements DialogInterface.OnClickListener {
    ManualTripCancelListener(ManualTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    final ManualTripFragment fragment;
}
