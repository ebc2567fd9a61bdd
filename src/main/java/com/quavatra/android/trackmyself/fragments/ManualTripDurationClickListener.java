/*
 * Routes a debounced click to ManualTripFragment's onDurationMinFieldClick without passing the
 * clicked view. Repeat clicks in quick succession are dropped by DebouncingOnClickListener.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManualTripDurationClickListener extends DebouncingOnClickListener {
    ManualTripDurationClickListener(ManualTripFragment$$ViewBinder viewBinder,
                                    ManualTripFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onDurationMinFieldClick();
    }

    final ManualTripFragment$$ViewBinder viewBinder;
    final ManualTripFragment fragment;
}
