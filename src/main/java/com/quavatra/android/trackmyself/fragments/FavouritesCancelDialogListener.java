/*
 * Dialog button handler that cancels the dialog it was clicked in. Cancelling also runs any cancel
 * listener set on that dialog.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class FavouritesCancelDialogListener implements DialogInterface.OnClickListener {
    FavouritesCancelDialogListener(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    final FavouritesFragment fragment;
}
