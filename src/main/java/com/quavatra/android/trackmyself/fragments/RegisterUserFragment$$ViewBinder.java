/*
 * Binds the inflated RegisterUserFragment layout. The wait overlay, the email field, both password
 * fields, the register button, the no-connection panel and the main container are stored in the
 * target's fields. Only the register button also gets a click listener, built from this binder and
 * the target. unbind sets those seven fields back to null.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class RegisterUserFragment$$ViewBinder<T extends RegisterUserFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the field description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
    view = finder.findRequiredView(source, R.id.e_mail, "field 'eMail'");
    target.eMail = finder.castView(view, R.id.e_mail, "field 'eMail'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.repeat_password, "field 'repeatPassword'");
    target.repeatPassword = finder.castView(view, R.id.repeat_password, "field 'repeatPassword'");
    view = finder.findRequiredView(source, R.id.register_user, "field 'registerUser' and method 'registerUser'");
    target.registerUser = finder.castView(view, R.id.register_user, "field 'registerUser'");
    // The listener object stays on the button after unbind; only the fields are cleared.
    view.setOnClickListener(
      new RegisterUserClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.no_connection, "field 'noConnection'");
    target.noConnection = finder.castView(view, R.id.no_connection, "field 'noConnection'");
    view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, R.id.main_container, "field 'mainContainer'");
  }

  @Override public void unbind(T target) {
    target.wait = null;
    target.eMail = null;
    target.password = null;
    target.repeatPassword = null;
    target.registerUser = null;
    target.noConnection = null;
    target.mainContainer = null;
  }
}
