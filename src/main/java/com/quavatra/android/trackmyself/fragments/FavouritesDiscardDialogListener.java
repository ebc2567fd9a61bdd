/*
 * Dialog button handler that stops the container fragment's automatic trips by passing false to
 * stopAutoTrips. It is the counterpart of the save handler, which passes true.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class FavouritesDiscardDialogListener implements DialogInterface.OnClickListener {
    FavouritesDiscardDialogListener(FavouritesCampaignsContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        fragment.stopAutoTrips(false);
    }

    final FavouritesCampaignsContainerFragment fragment;
}
