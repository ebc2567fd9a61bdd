/*
 * Forwards each tap to the fragment's onPowerUnitFieldClick; the Butter Knife debouncing base
 * ignores clicks on debounced views until the re-enable it posts to the view has run.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCarNotePowerUnitClickListener extends DebouncingOnClickListener {
    final UserCarNoteFragment$$ViewBinder binder;
    final UserCarNoteFragment fragment;

    UserCarNotePowerUnitClickListener(UserCarNoteFragment$$ViewBinder binder, UserCarNoteFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPowerUnitFieldClick();
    }
}
