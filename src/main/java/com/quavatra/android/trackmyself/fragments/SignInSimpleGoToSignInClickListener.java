/*
 * Calls SignInSimpleFragment.goToSignInFragment when its bound view is clicked; rapid repeat
 * clicks are dropped by the ButterKnife debouncing base class before they reach doClick.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInSimpleGoToSignInClickListener extends DebouncingOnClickListener {
  final SignInSimpleFragment$$ViewBinder binder;
  final SignInSimpleFragment fragment;

  SignInSimpleGoToSignInClickListener(SignInSimpleFragment$$ViewBinder binder, SignInSimpleFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.goToSignInFragment();
  }
}
