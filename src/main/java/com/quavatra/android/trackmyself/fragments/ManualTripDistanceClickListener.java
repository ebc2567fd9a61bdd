/*
 * Forwards a debounced click to the fragment's onTrackDistanceFieldClick handler. That handler
 * takes no argument, so the clicked view is not passed on.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManualTripDistanceClickListener extends DebouncingOnClickListener {
    ManualTripDistanceClickListener(ManualTripFragment$$ViewBinder viewBinder,
                                    ManualTripFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onTrackDistanceFieldClick();
    }

    final ManualTripFragment$$ViewBinder viewBinder;
    final ManualTripFragment fragment;
}
