package com.quavatra.android.trackmyself.fragments;

import android.support.v4.view.ViewPager;

import com.quavatra.android.trackmyself.utils.Logger;

/**
 * Reacts only to page selection; scroll and scroll-state callbacks are left empty.
 */
class FavouritesPageChangeListener implements ViewPager.OnPageChangeListener {
    FavouritesPageChangeListener(FavouritesCampaignsContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.logMessage(this, " onPageSelected startStopTracking: " + position);

        // The static hook runs first, for every selected page, before any tracking check.
        FavouritesCampaignsContainerFragment.setSwiperPosition(position);

        // Page 1 with a running trip asks to save or discard. Other pages check GPS only when a
        // trip is not started. A null preferences skips both.
        if (position == 1) {
            boolean trackingRunning = (fragment.preferences != null && fragment.preferences.isStarted());

            if (trackingRunning) {
                fragment.showSaveOrDiscardDialog();
            }
        } else {
            if (fragment.preferences != null && !fragment.preferences.isStarted()) {
                fragment.checkGpsEnabled();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    final FavouritesCampaignsContainerFragment fragment;
}
