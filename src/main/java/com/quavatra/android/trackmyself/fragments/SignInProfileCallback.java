/*
 * Handles a Retrofit UserDto response for a SignInFragment. A 200 logs the user and passes it to
 * saveVehicle, a 401 starts a session re-login through the fragment's authService, and failures
 * are only logged.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class SignInProfileCallback implements Callback<UserDto> {
  final SignInFragment fragment;

  SignInProfileCallback(SignInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Response<UserDto> response, Retrofit retrofit) {
    // Other codes, such as 404 or 500, match neither branch and are dropped silently.
    if(response.code() == 200){
      final UserDto user = response.body();
      Logger.logMessage(fragment, user.toString());
      fragment.saveVehicle(user);
    }
    //if user is not authorized
    else if ( response.code() == 401 ){
      fragment.authService.loginWithSession(new SignInProfileReauthCallback(this));
    }
  }

  @Override
  public void onFailure(Throwable t) {
    Logger.logMessage(this, t.getMessage());
  }
}
