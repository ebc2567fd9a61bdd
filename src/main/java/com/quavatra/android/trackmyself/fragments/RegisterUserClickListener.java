/*
 * Passes the clicked view through to RegisterUserFragment.registerUser(view), so the fragment
 * receives the view that was clicked; rapid repeat clicks are filtered by the debouncing base
 * class.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUserClickListener extends DebouncingOnClickListener {
  final RegisterUserFragment$$ViewBinder binder;
  final RegisterUserFragment fragment;

  RegisterUserClickListener(RegisterUserFragment$$ViewBinder binder, RegisterUserFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.registerUser(view);
  }
}
