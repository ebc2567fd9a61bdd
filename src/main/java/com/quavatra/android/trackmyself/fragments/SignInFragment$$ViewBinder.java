/*
 * Binds SignInFragment's five views by id, each through findRequiredView, so a layout lacking any
 * of them throws during binding. It then hooks the register, login and forgot_password views to
 * click listeners that call back into the target. Those three views are not kept as fields. unbind
 * nulls only the five view fields, so the listeners remain on their views.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class SignInFragment$$ViewBinder<T extends SignInFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.eMail = finder.castView(finder.findRequiredView(source, R.id.e_mail, "field 'eMail'"), R.id.e_mail, "field 'eMail'");
    target.password = finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    target.wait = finder.castView(finder.findRequiredView(source, R.id.wait, "field 'wait'"), R.id.wait, "field 'wait'");
    target.signInLl = finder.castView(finder.findRequiredView(source, R.id.sign_in_ll, "field 'signInLl'"), R.id.sign_in_ll, "field 'signInLl'");
    target.noConnection = finder.castView(finder.findRequiredView(source, R.id.no_connection, "field 'noConnection'"), R.id.no_connection, "field 'noConnection'");
    View view;
    // The third argument only describes the binding for the exception thrown when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.register, "method 'register'");
    view.setOnClickListener(new SignInRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login, "method 'login'");
    view.setOnClickListener(new SignInLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forgot_password, "method 'forgotPassword'");
    view.setOnClickListener(new SignInForgotPasswordClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.eMail = null;
    target.password = null;
    target.wait = null;
    target.signInLl = null;
    target.noConnection = null;
  }
}
