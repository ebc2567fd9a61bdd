/*
 * Sends clicks on its bound view to SignInFragment.forgotPassword; bursts of rapid clicks are cut
 * down by the debouncing base class before doClick.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInForgotPasswordClickListener extends DebouncingOnClickListener {
  final SignInFragment$$ViewBinder binder;
  final SignInFragment fragment;

  SignInForgotPasswordClickListener(SignInFragment$$ViewBinder binder, SignInFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.forgotPassword();
  }
}
