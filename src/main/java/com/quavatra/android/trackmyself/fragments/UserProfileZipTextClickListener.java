/*
 * Click handler that forwards a tap to onZipTvClick on the fragment; the debouncing base from
 * Butter Knife blocks clicks on every debounced view until its re-enable runnable runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileZipTextClickListener extends DebouncingOnClickListener {
    final UserProfileFragment$$ViewBinder binder;
    final UserProfileFragment fragment;

    UserProfileZipTextClickListener(UserProfileFragment$$ViewBinder binder, UserProfileFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onZipTvClick();

    }
}
