/*
 * Dialog button handler that calls updateStartStopPosition on the container fragment, whichever
 * dialog and button fired it.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class FavouritesDialogBackListener implements DialogInterface.OnClickListener {
    FavouritesDialogBackListener(FavouritesCampaignsContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        fragment.updateStartStopPosition();
    }

    final FavouritesCampaignsContainerFragment fragment;
}
