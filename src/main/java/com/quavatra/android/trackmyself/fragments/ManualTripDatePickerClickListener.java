/*
 * Forwards a debounced click to ManualTripFragment's showDatePickerDialog, passing along the
 * clicked view. DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManualTripDatePickerClickListener extends DebouncingOnClickListener {
    ManualTripDatePickerClickListener(ManualTripFragment$$ViewBinder viewBinder,
                                      ManualTripFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showDatePickerDialog(view);
    }

    final ManualTripFragment$$ViewBinder viewBinder;
    final ManualTripFragment fragment;
}
