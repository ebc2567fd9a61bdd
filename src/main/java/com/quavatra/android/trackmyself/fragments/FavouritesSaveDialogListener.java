/*
 * Dialog button handler that shows a long toast and then stops the container fragment's automatic
 * trips by passing true to stopAutoTrips. The discard handler passes false instead.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.widget.Toast;

class FavouritesSaveDialogListener implements DialogInterface.OnClickListener {
    FavouritesSaveDialogListener(FavouritesCampaignsContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        Toast.makeText(fragment.getContext(), "Daten werden gespeichert", Toast.LENGTH_LONG).show();

        fragment.stopAutoTrips(true);
    }

    final FavouritesCampaignsContainerFragment fragment;
}
