/*
 * Click handler that passes the tapped view to the fragment's logout; the Butter Knife debouncing
 * base ignores clicks on debounced views until the re-enable posted to the view runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileLogoutClickListener extends DebouncingOnClickListener {
    final UserProfileFragment$$ViewBinder binder;
    final UserProfileFragment fragment;

    UserProfileLogoutClickListener(UserProfileFragment$$ViewBinder binder, UserProfileFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.logout(view);
    }
}
