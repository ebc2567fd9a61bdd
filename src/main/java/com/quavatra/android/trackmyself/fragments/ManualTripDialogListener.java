package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

import com.quavatra.android.trackmyself.R;

/**
 * Runs each time the dialog is shown and gives the positive and negative buttons the same
 * tabIndicatorColor resource.
 */
class ManualTripDialogListener implements DialogInterface.OnShowListener {
    final ManualTripFragment fragment;
    final android.support.v7.app.AlertDialog dialog;

    ManualTripDialogListener(ManualTripFragment fragment, android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
    }
}
