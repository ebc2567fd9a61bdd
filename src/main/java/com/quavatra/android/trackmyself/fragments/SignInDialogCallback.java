package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

/**
 * Passed to loginWithSession after a 401 and keeps the SignInLoginCallback that started the retry.
 */
class SignInDialogCallback implements UserCallback {
  final SignInLoginCallback loginCallback;

  SignInDialogCallback(SignInLoginCallback loginCallback) {
    this.loginCallback = loginCallback;
  }

  @Override
  public void onUserLoaded(int status, UserDto responseUser) {
  }
}
