/*
 * Recolours the positive, negative and neutral buttons of an AlertDialog with the
 * tabIndicatorColor resource once the dialog is shown.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quavatra.android.trackmyself.R;

/**
 * Three button listener
 */

class ThreeButtonColorListener implements DialogInterface.OnShowListener {
    final CampaignDetailsFragment fragment;
    final AlertDialog dialog;

    ThreeButtonColorListener(CampaignDetailsFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * getButton returns null until the dialog has been created, which show() does, so the colours
     * are set here. It uses the stored dialog, not the shownDialog argument, and needs the
     * fragment still attached to an activity.
     */
    @Override
    public void onShow(final DialogInterface shownDialog) {
        (dialog.getButton(DialogInterface.BUTTON_POSITIVE)).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
        (dialog.getButton(DialogInterface.BUTTON_NEGATIVE)).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
        (dialog.getButton(DialogInterface.BUTTON_NEUTRAL)).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
    }
}
