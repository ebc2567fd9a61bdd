/*
 * Click handler that passes each tap to the fragment's onLeftArrowClick; Butter Knife's
 * DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable posted
 * to the view runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftArrowClickListener extends DebouncingOnClickListener {
    final TripsCapabilityFragment$$ViewBinder binder;
    final TripsCapabilityFragment fragment;

    LeftArrowClickListener(TripsCapabilityFragment$$ViewBinder binder, TripsCapabilityFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLeftArrowClick();
    }
}
