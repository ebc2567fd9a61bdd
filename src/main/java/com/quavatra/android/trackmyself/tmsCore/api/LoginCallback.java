/*
 * Sends logins through TmsApi and turns each HTTP outcome into a status code for a UserCallback. A
 * 200 passes the body on. A 401 becomes 402 when the error body reports bad credentials and stays
 * 401 otherwise. A 500, any other code and any transport failure all become 500.
 * loginWithCredentials uses this object as the Retrofit callback directly. loginWithSession
 * replays the stored user's email and password through a wrapper that delegates to the same
 * handlers. The constructor runs the app component's injection on this object before keeping the
 * api.
 */
package com.quavatra.android.trackmyself.tmsCore.api;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.quavatra.android.trackmyself.utils.Logger;

import java.io.IOException;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class LoginCallback implements Callback<UserDto> {
    private TmsApi api;

    User user;

    public LoginCallback(TmsApi api) {
        AppHolder.GET.getMainComponent().inject(this);
        this.api = api;
    }

    public TmsApi getApi() {
        return api;
    }

    /**
     * Overwritten by every login call and read by both handlers, so it holds whichever caller
     * asked last.
     */
    private UserCallback callback;

    public void loginWithSession(final UserCallback callback) {
        this.callback = callback;

        Logger.logMessage(this, "session.user:" + user);

        if (getUser() != null) {
            // Re-logins of several screens may overlap; each answer goes to the screen that asked.
            api.login(getUser().getEmail(), getUser().getPassword()).enqueue(new Callback<UserDto>() {
                @Override
                public void onResponse(Response<UserDto> response, Retrofit retrofit) {
                    // The captured parameter is written back into the shared field just before the
                    // shared handler reads it, so a login started in between cannot receive this
                    // reply.
                    LoginCallback.this.callback = callback;
                    LoginCallback.this.onResponse(response, retrofit);
                }

                @Override
                public void onFailure(Throwable t) {
                    LoginCallback.this.callback = callback;
                    LoginCallback.this.onFailure(t);
                }
            });
        } else {
            // With no stored user, no request is sent and 401 with a null user is reported at
            // once, on the calling thread.
            callback.onUserLoaded(401, null);
        }
    }

    public void loginWithCredentials(String email, String password, UserCallback callback) {
        this.callback = callback;
        // Passing this as the callback makes onResponse and onFailure below read the callback
        // field set just above.
        api.login(email, password).enqueue(this);
    }

    @Override
    public void onResponse(Response<UserDto> response, Retrofit retrofit) {
        Logger.logMessage(this, "onResponse: message: " + response.message());
        if (response.body() != null) {
            Logger.logMessage(this, "onResponse: " + response.body());
        }

        // Starts empty so the contains and indexOf checks never see null; an unreadable error body
        // also stays empty, which makes a 401 map to 401 rather than 402.
        String errorBody = "";
        if (response.errorBody() != null) {
            try {
                errorBody = response.errorBody().string();
            } catch (IOException e) {
            }
        }
        Logger.logMessage(this, "onResponse: isSuccess: " + response.isSuccess());
        Logger.logMessage(this, "onResponse: errorBody: " + errorBody);
        Logger.logMessage(this, "onResponse: errorBody: indexOf(\"Bad credentials\"): "
                + errorBody.indexOf("Bad credentials"));

        // Example: a 401 whose body contains "Authentication Failed: Bad credentials" gives 402, a
        // plain 401 gives 401, and a 403 falls to the final else as 500.
        if (response.code() == 401) {
            if (errorBody.contains("Authentication Failed: Bad credentials")) {
                Logger.logMessage(this, "onResponse: errorBody: Bad credentials are present: ");
                // Retrofit leaves body() null on a non-2xx reply, so the user passed here is null.
                callback.onUserLoaded(402, response.body());
            } else {
                callback.onUserLoaded(401, response.body());
            }

        } else if (response.code() == 500) {
            callback.onUserLoaded(500, response.body());
        } else if (response.code() == 200) {
            // Only an exact 200 counts as success; a 201 or 204 reaches the else branch and is
            // reported as 500.
            callback.onUserLoaded(200, response.body());
        } else {
            callback.onUserLoaded(500, response.body());
        }
    }

    public void setUser(User user) {
        Logger.logMessage(this, "setUser:" + user);
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logMessage(this, " login failed");
        Logger.logThrowable(this, t);
        // Network and conversion errors land here and are reported like a server error: 500 with
        // no user.
        callback.onUserLoaded(500, null);
    }
}
