/*
 * Click handler that forwards a tap to onPowerFieldClick on the fragment; the debouncing base from
 * Butter Knife blocks clicks on every debounced view until its re-enable runnable, posted to the
 * view, runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCarNotePowerClickListener extends DebouncingOnClickListener {
    final UserCarNoteFragment$$ViewBinder binder;
    final UserCarNoteFragment fragment;

    UserCarNotePowerClickListener(UserCarNoteFragment$$ViewBinder binder, UserCarNoteFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPowerFieldClick();
    }
}
