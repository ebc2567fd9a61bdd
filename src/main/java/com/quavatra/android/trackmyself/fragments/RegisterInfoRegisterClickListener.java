/*
 * Handles a click on its bound view by calling the fragment's registerUser.
 * DebouncingOnClickListener drops clicks that arrive in a rapid burst, before doClick runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterInfoRegisterClickListener extends DebouncingOnClickListener {
  final RegisterInfoFragment$$ViewBinder binder;
  final RegisterInfoFragment fragment;

  RegisterInfoRegisterClickListener(RegisterInfoFragment$$ViewBinder binder, RegisterInfoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.registerUser();
  }
}
