/*
 * Dialog button handler that opens the system location settings screen from the container
 * fragment's context. It then resets the fragment class's shared swiper position.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    LocationSettingsDialogListener(FavouritesCampaignsContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        fragment.getContext().startActivity(intent);

        // The reset is static, so it changes the class-wide position rather than this fragment's
        // alone.
        FavouritesCampaignsContainerFragment.resetSwiperPosition();
    }

    final FavouritesCampaignsContainerFragment fragment;
}
