/*
 * Sends a debounced click to ManualTripFragment's save method together with the clicked view, so
 * quick repeat taps are dropped before they reach save.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManualTripSaveClickListener extends DebouncingOnClickListener {
    ManualTripSaveClickListener(ManualTripFragment$$ViewBinder viewBinder,
                                ManualTripFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.save(view);
    }

    final ManualTripFragment$$ViewBinder viewBinder;
    final ManualTripFragment fragment;
}
