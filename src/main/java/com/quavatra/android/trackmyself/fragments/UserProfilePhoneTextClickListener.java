/*
 * Click handler that calls the fragment's onPhoneTvClick; the Butter Knife debouncing base drops
 * repeat clicks on debounced views until its posted re-enable runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfilePhoneTextClickListener extends DebouncingOnClickListener {
    final UserProfileFragment$$ViewBinder binder;
    final UserProfileFragment fragment;

    UserProfilePhoneTextClickListener(UserProfileFragment$$ViewBinder binder, UserProfileFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPhoneTvClick();
    }
}
