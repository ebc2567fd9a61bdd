/*
 * Click handler that calls the profile fragment's onAddressFieldClick; Butter Knife's
 * DebouncingOnClickListener ignores further clicks on debounced views until its re-enable, posted
 * to the view, runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileAddressClickListener extends DebouncingOnClickListener {
    final UserProfileFragment$$ViewBinder binder;
    final UserProfileFragment fragment;

    UserProfileAddressClickListener(UserProfileFragment$$ViewBinder binder, UserProfileFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAddressFieldClick();
    }
}
