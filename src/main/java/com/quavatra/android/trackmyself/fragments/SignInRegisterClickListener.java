/*
 * Forwards a click on its bound view to SignInFragment.register; the debouncing base class filters
 * rapid repeat clicks before doClick runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInRegisterClickListener extends DebouncingOnClickListener {
  final SignInFragment$$ViewBinder binder;
  final SignInFragment fragment;

  SignInRegisterClickListener(SignInFragment$$ViewBinder binder, SignInFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.register();
  }
}
