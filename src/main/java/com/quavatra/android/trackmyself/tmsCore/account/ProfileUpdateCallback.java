/*
 * Handles the answer to a profile update and keeps the first name, street and post code that were
 * sent. A 200 is logged. A 401 starts a session login, and ProfileUpdateRetryCallback uses its
 * result to resend the same values. A transport failure is only logged.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.utils.Logger;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class ProfileUpdateCallback implements Callback {

    final UserAccountManager manager;
    /**
     * These values are held unchanged so the resend after re-login rebuilds the same request.
     */
    final String firstName;
    final String street;
    final int postCode;

    ProfileUpdateCallback(
            UserAccountManager manager,
            String firstName,
            String street,
            int postCode) {
        this.manager = manager;
        this.firstName = firstName;
        this.street = street;
        this.postCode = postCode;
    }

    @Override
    public void onResponse(Response response, Retrofit retrofit) {
        if (response.code() == 200) {
            Logger.logMessage(
                    manager,
                    " user profile updated with component!");
        } else if (response.code() == 401) {
            manager.apiService.loginWithSession(new ProfileUpdateRetryCallback(this));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logMessage(
                this,
                t.getMessage());
        Logger.logMessage(
                manager,
                " user profile could not be updated!");
    }
}
