/*
 * Click handler that calls onNameFieldClick on the profile fragment; through Butter Knife's
 * debouncing base, clicks on debounced views are dropped until a re-enable posted to the view
 * runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileNameClickListener extends DebouncingOnClickListener {
    final UserProfileFragment$$ViewBinder binder;
    final UserProfileFragment fragment;

    UserProfileNameClickListener(UserProfileFragment$$ViewBinder binder, UserProfileFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onNameFieldClick();
    }
}
