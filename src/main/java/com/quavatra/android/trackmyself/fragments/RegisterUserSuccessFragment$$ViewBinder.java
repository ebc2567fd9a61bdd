/*
 * Looks up register_user_tologin in the inflated view, stores it as the target's toLoginBtn and
 * attaches RegisterUserSuccessLoginClickListener, which holds this binder and the target; unbind
 * clears only the field, so the listener stays on the view.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class RegisterUserSuccessFragment$$ViewBinder<T extends RegisterUserSuccessFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_user_tologin, "field 'toLoginBtn' and method 'onClickToLogin'");
    target.toLoginBtn = finder.castView(view, R.id.register_user_tologin, "field 'toLoginBtn'");
    view.setOnClickListener(new RegisterUserSuccessLoginClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.toLoginBtn = null;
  }
}
