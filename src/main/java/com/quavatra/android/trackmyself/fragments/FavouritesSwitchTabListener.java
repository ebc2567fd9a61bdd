/*
 * Dialog button handler that moves the container fragment's start/stop pager to page index 1. The
 * page change listener treats that index as the save-or-discard page.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class FavouritesSwitchTabListener implements DialogInterface.OnClickListener {
    FavouritesSwitchTabListener(FavouritesCampaignsContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startStopViewPager.setCurrentItem(1);
    }

    final FavouritesCampaignsContainerFragment fragment;
}
