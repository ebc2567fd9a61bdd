/*
 * Calls RegisterUserSuccessFragment.onClickToLogin when its bound view is clicked. The ButterKnife
 * DebouncingOnClickListener base drops clicks that arrive in a rapid burst, before doClick runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUserSuccessLoginClickListener extends DebouncingOnClickListener {
  final RegisterUserSuccessFragment$$ViewBinder binder;
  final RegisterUserSuccessFragment fragment;

  RegisterUserSuccessLoginClickListener(RegisterUserSuccessFragment$$ViewBinder binder, RegisterUserSuccessFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickToLogin();
  }
}
