/*
 * Handles the server's answer to a mobility-type update. A 200 reports success through
 * onEnabledChanged(true). A 401 starts a session login and hands the result to
 * MobilityTypeRetryCallback, which resends. Any other status reports onToggled(false).
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.callbacks.ToggleCallback;
import com.quavatra.android.trackmyself.utils.Logger;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class MobilityTypeCallback implements Callback {

    /**
     * These three values are kept so the retry callback can resend the same value through the same
     * manager and listener.
     */
    final UserAccountManager manager;
    final ToggleCallback listener;
    final String mobilityType;

    MobilityTypeCallback(UserAccountManager manager, ToggleCallback listener, String mobilityType) {
        this.manager = manager;
        this.listener = listener;
        this.mobilityType = mobilityType;
    }

    @Override
    public void onResponse(Response response, Retrofit retrofit) {
        if (response.code() == 200) {
            Logger.logMessage(
                    manager,
                    " mobility type sent!");
            listener.onEnabledChanged(true);
        } else if (response.code() == 401) {
            manager.apiService.loginWithSession(new MobilityTypeRetryCallback(this));
        } else listener.onToggled(false);
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logMessage(
                this,
                t.getMessage());
        Logger.logMessage(
                manager,
                " mobility type could not be sent!");
    }
}
