package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

/**
 * Passed to loginWithSession after a 401 and keeps the SignInProfileCallback that started the retry.
 */
class SignInProfileReauthCallback implements UserCallback {
  final SignInProfileCallback profileCallback;

  SignInProfileReauthCallback(SignInProfileCallback profileCallback) {
    this.profileCallback = profileCallback;
  }

  @Override
  public void onUserLoaded(int status, UserDto responseUser) {
  }
}
