package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

import com.quavatra.android.trackmyself.R;

/**
 * Runs each time the dialog is shown and gives the items returned for -1 and -2 the same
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
        dialog.getButton(-1).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
        dialog.getButton(-2).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
    }
}
