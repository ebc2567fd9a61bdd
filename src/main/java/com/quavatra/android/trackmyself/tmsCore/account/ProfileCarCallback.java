/*
 * Handles the server's answer to sending the stored car note. A 200 reports onToggled(true), a 401
 * logs in again so ProfileCarRetryCallback can resend, and a transport failure reports
 * onToggled(false).
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.callbacks.ToggleCallback;
import com.quavatra.android.trackmyself.utils.Logger;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class ProfileCarCallback implements Callback {

    final UserAccountManager manager;
    final ToggleCallback listener;

    ProfileCarCallback(UserAccountManager manager, ToggleCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(Response response, Retrofit retrofit) {
        if (response.code() == 200) {
            Logger.logMessage(
                    this,
                    " profile Car sent!");
            listener.onToggled(true);
        } else if (response.code() == 401) {
            // Status codes other than 200 and 401 end here without any listener call.
            manager.apiService.loginWithSession(new ProfileCarRetryCallback(this));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logMessage(
                this,
                t.getMessage());
        listener.onToggled(false);
    }
}
