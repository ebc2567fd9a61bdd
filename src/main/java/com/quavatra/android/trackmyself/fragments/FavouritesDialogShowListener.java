/*
 * Recolours the positive, negative and neutral buttons of an AlertDialog with the
 * tabIndicatorColor resource from the fragment's activity.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quavatra.android.trackmyself.R;

class FavouritesDialogShowListener implements DialogInterface.OnShowListener {
    FavouritesDialogShowListener(FavouritesCampaignsContainerFragment fragment,
                                 AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(final DialogInterface di) {
        // This runs in onShow because the buttons only exist once the dialog is shown. getButton
        // returns null for a button the dialog was built without, so all three buttons must be
        // present.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(fragment.getActivity().getResources().getColor(R.color.tabIndicatorColor));
    }

    final FavouritesCampaignsContainerFragment fragment;
    final AlertDialog dialog;
}
