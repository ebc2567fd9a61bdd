/*
 * Click handler that calls the fragment's onFuelConsumptionFieldClick for each tap; Butter Knife's
 * debouncing base ignores further clicks on any debounced view until its re-enable, posted to the
 * view, has run.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCarNoteFuelConsumptionClickListener extends DebouncingOnClickListener {
    final UserCarNoteFragment$$ViewBinder binder;
    final UserCarNoteFragment fragment;

    UserCarNoteFuelConsumptionClickListener(UserCarNoteFragment$$ViewBinder binder, UserCarNoteFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onFuelConsumptionFieldClick();
    }
}
