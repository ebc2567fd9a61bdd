/*
 * Sends each tap to the car note fragment's onNameFieldClick; because it extends
 * DebouncingOnClickListener, more clicks on debounced views are ignored until the re-enable posted
 * to the view runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCarNoteNameClickListener extends DebouncingOnClickListener {
    final UserCarNoteFragment$$ViewBinder binder;
    final UserCarNoteFragment fragment;

    UserCarNoteNameClickListener(UserCarNoteFragment$$ViewBinder binder, UserCarNoteFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onNameFieldClick();
    }
}
