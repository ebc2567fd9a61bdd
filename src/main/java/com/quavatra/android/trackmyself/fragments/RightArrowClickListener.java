/*
 * Click handler that passes each tap to the fragment's onRightArrowClick; the Butter Knife
 * debouncing base drops clicks on every debounced view until its re-enable runnable, posted to the
 * view, has run.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightArrowClickListener extends DebouncingOnClickListener {
    final TripsCapabilityFragment$$ViewBinder binder;
    final TripsCapabilityFragment fragment;

    RightArrowClickListener(TripsCapabilityFragment$$ViewBinder binder, TripsCapabilityFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRightArrowClick();
    }
}
