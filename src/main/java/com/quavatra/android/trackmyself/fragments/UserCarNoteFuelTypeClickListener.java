/*
 * Routes taps to the fragment's onFuelTypeFieldClick; through DebouncingOnClickListener, once one
 * click is handled, others on debounced views are dropped until a re-enable runnable posted to the
 * view runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCarNoteFuelTypeClickListener extends DebouncingOnClickListener {
    final UserCarNoteFragment$$ViewBinder binder;
    final UserCarNoteFragment fragment;

    UserCarNoteFuelTypeClickListener(UserCarNoteFragment$$ViewBinder binder, UserCarNoteFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onFuelTypeFieldClick();
    }
}
