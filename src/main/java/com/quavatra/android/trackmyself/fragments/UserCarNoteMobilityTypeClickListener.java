/*
 * Click handler that calls onMobilityTypeFieldClick on the fragment; the Butter Knife debouncing
 * base drops any clicks on debounced views that arrive before its posted re-enable has run.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCarNoteMobilityTypeClickListener extends DebouncingOnClickListener {
    final UserCarNoteFragment$$ViewBinder binder;
    final UserCarNoteFragment fragment;

    UserCarNoteMobilityTypeClickListener(UserCarNoteFragment$$ViewBinder binder, UserCarNoteFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onMobilityTypeFieldClick();
    }
}
