/*
 * Forwards taps to the fragment's onPhoneFieldClick; DebouncingOnClickListener ignores further
 * clicks on any debounced view until its re-enable runnable, posted to the view, has run.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfilePhoneClickListener extends DebouncingOnClickListener {
    final UserProfileFragment$$ViewBinder binder;
    final UserProfileFragment fragment;

    UserProfilePhoneClickListener(UserProfileFragment$$ViewBinder binder, UserProfileFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPhoneFieldClick();
    }
}
