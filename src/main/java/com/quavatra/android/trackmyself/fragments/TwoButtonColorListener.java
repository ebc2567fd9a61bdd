/*
 * Recolours the positive and negative buttons of an AlertDialog with tabIndicatorColor once it is
 * shown. The neutral button keeps its default colour.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quavatra.android.trackmyself.R;

/**
 * Two button color listener
 */

class TwoButtonColorListener implements DialogInterface.OnShowListener {
    final CampaignDetailsFragment fragment;
    final AlertDialog dialog;

    TwoButtonColorListener(CampaignDetailsFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Runs after show(), when getButton no longer returns null. The colour comes from the
     * fragment's activity, so the fragment must still be attached.
     */
    @Override
    public void onShow(final DialogInterface shownDialog) {
        (dialog.getButton(DialogInterface.BUTTON_POSITIVE)).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
        (dialog.getButton(DialogInterface.BUTTON_NEGATIVE)).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
    }
}
