/*
 * Triggers SignInFragment.login when its bound view is clicked; the ButterKnife debouncing base
 * class filters rapid repeat clicks before doClick.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInLoginClickListener extends DebouncingOnClickListener {
  final SignInFragment$$ViewBinder binder;
  final SignInFragment fragment;

  SignInLoginClickListener(SignInFragment$$ViewBinder binder, SignInFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.login();
  }
}
