/*
 * Looks up the register and login views of an inflated RegisterInfoFragment and gives each a click
 * listener built from this binder and the target; nothing is stored in fields, so unbind has
 * nothing to clear.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class RegisterInfoFragment$$ViewBinder<T extends RegisterInfoFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_user, "method 'registerUser'");
    view.setOnClickListener(
      new RegisterInfoRegisterClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.login, "method 'login'");
    view.setOnClickListener(
      new RegisterInfoLoginClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
  }
}
