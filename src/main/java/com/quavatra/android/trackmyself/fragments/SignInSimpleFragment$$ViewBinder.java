/*
 * Attaches SignInSimpleGoToSignInClickListener to the required login view; no view is stored in a
 * field, so unbind has nothing to clear.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class SignInSimpleFragment$$ViewBinder<T extends SignInSimpleFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login, "method 'goToSignInFragment'");
    view.setOnClickListener(new SignInSimpleGoToSignInClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
