/*
 * Turns a guest account into a registered one. onStart shows either the form or a no-connection
 * panel, depending on network state. A register click checks the email and the two passwords,
 * stores valid values in the user manager and sends an asynchronous upgrade request; while it
 * runs, the wait overlay is shown and the button is disabled. onResponse maps the reply through
 * resolveStatusCode. Success navigates on, and an expired session triggers loginWithSession with
 * this fragment, whose onUserLoaded resends the request on 200. Other outcomes show a message and
 * re-enable the button, and onFailure handles network errors the same way.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.quavatra.android.trackmyself.tmsCore.data.UserRegister;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.utils.Logger;

import java.io.IOException;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RegisterUserFragment extends BaseFragment
        implements UserCallback, Callback<UserRegister> {
    /**
     * Prefix for the error-body log lines written by resolveStatusCode.
     */
    private static String ERROR_BODY_PREFIX = "onResponse: errorBody: ";
    @Bind(R.id.wait) RelativeLayout wait;
    @Bind(R.id.e_mail) EditText eMail;
    @Bind(R.id.password) EditText password;
    @Bind(R.id.repeat_password) EditText repeatPassword;
    @Bind(R.id.register_user) Button registerUser;
    @Bind(R.id.no_connection) RelativeLayout noConnection;
    @Bind(R.id.main_container) LinearLayout mainContainer;
    @Inject UserAccountManager userManager;
    @Inject LoginCallback apiService;
    @Inject FragmentNavigator navigator;
    /**
     * Log tag for the network state message: the simple name of the runtime class.
     */
    private final String TAG = this.getClass()
            .getSimpleName();
    /**
     * Holds the most recent request; each sendRegistration replaces it.
     */
    private Call<UserRegister> registerCall;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_user,
                                     container,
                                     false
        );
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent()
                .inject(this);
        // The object returned by getActivity() must be a MainActivity, or the cast throws
        // ClassCastException.
        boolean isNetworkConnected = ((MainActivity)getActivity())
                .isNetworkConnected();
        Log.d(TAG, "INTERNET CONNECTION AVAILABLE: " + isNetworkConnected);
        // The two views are opposites: online shows the form and hides the panel, offline the
        // reverse.
        noConnection.setVisibility(isNetworkConnected ? View.GONE:View.VISIBLE);
        mainContainer
                .setVisibility(!isNetworkConnected ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the request from userManager.buildUserRegister() and enqueues it, so the reply comes
     * back later through this fragment's onResponse or onFailure; onUserLoaded also calls it to
     * resend.
     */
    public void sendRegistration() {
        registerCall = apiService.getApi()
                .upgradeGuestAccount(userManager.buildUserRegister());
        registerCall.enqueue(this);
    }

    @Override
    public void onUserLoaded(int httpStatus, UserDto dto) {
        // 200 resends the registration and 401 asks for a new session with this fragment as
        // callback. 402 and all other codes hide the wait indicator, say that the login or the
        // registration failed and enable the register button again.
        if (httpStatus == 200) {
            sendRegistration();
        } else if (httpStatus == 401) {
            Logger.logMessage(this,
                              "Session expired - try to get a new session"
            );
            // Same session path as in onResponse, so a 401 here leads to another session request
            // and another onUserLoaded call.
            apiService.loginWithSession(this);
        } else if (httpStatus == 402) {
            wait.setVisibility(View.GONE);
            Logger.logMessage(this,
                              "response.message(): Bad Credentials"
            );
            showToastResource(R.string.login_failed);
            registerUser.setEnabled(true);
        } else {
            wait.setVisibility(View.GONE);
            showToastResource(R.string.register_failed);
            registerUser.setEnabled(true);
        }
    }

    /**
     * Marks the user as upgraded through the manager, sets the drawer items with true and moves to
     * the success screen; getActivity() must be a MainActivity for the cast.
     */
    public void onRegistrationSuccess(boolean success)
    {
        userManager.upgradeUserAfterRegistration();
        ((MainActivity) getActivity()).setNavigationDrawerItems(true);
        navigator.navigateTo(FragmentEnum.REGISTER_USER_SUCCESS);
    }

    /**
     * Called for a 409 reply; the caller hides the wait overlay afterwards.
     */
    public void showAccountExists() {
        Toast.makeText(getActivity(), R.string.account_already_exists,
                       Toast.LENGTH_SHORT
        )
                .show();
        registerUser.setEnabled(true);

    }

    @OnClick(R.id.register_user)
    public void registerUser(View view) {
        try {
            boolean wrongMailFormat = false;
            // The first name is cleared before validation, whatever the outcome.
            userManager.setFirstName("");
            // The email must be non-empty and contain both an at sign and a dot, in any position:
            // a@b fails for the missing dot, while a.b@c passes.
            if ((eMail.getText()
                    .toString()
                    .isEmpty() ||  !eMail.getText()
                         .toString()
                         .contains("@") || !eMail.getText()
                         .toString()
                         .contains("."))) {
                Toast.makeText(getActivity(),
                               R.string.provide_correct_email, Toast.LENGTH_LONG
                )
                        .show();
                wrongMailFormat = true;
            } else {
                userManager.setEmail(eMail.getText()
                                             .toString());
            }
            boolean wrongPasswordFormat = false;
            // Passwords pass only if both fields are equal and not empty; the email check above
            // has already run, so both problems can be reported in the same click.
            if (password.getText()
                    .toString()
                    .equals(repeatPassword.getText()
                                    .toString())
             && (password.getText()
                    .toString()
                    .length() > 0)) {
                userManager.setPassword(password.getText()
                                                .toString()
                );
            } else {
                // An empty password reports too short even when the repeat field differs; only a
                // non-empty mismatch gets the mismatch message.
                if (password.getText()
                        .toString()
                        .length() == 0) {
                    Toast.makeText(getActivity(),
                                   R.string.password_is_too_short,
                                   Toast.LENGTH_LONG
                    )
                            .show();
                } else if (!password.getText()
                                   .toString()
                                   .equals(repeatPassword.getText()
                                                   .toString())) {
                    Toast.makeText(getActivity(),
                                   R.string.passwords_does_not_match,
                                   Toast.LENGTH_LONG
                    )
                            .show();
                }
                wrongPasswordFormat = true;
            }
            // The send happens after setEmail and setPassword above, and sendRegistration builds
            // the body from userManager.
            if (!wrongMailFormat && !wrongPasswordFormat) {
                sendRegistration();
                wait.setVisibility(View.VISIBLE);
                // The clicked view is the register_user button. Disabling it stops repeat sends
                // until a failed registration enables it again.
                view.setEnabled(false);
            }
        } catch (NullPointerException | NumberFormatException e) {
            // The overlay is hidden again here; this handler does not touch the button.
            Logger.logException(this, e);
            wait.setVisibility(View.GONE);
        }
    }

    // Maps a 401 caused by bad credentials to the app-internal status 402
    private int resolveStatusCode(Response<UserRegister> response)
    {
        Logger.logMessage(this, "onResponse: message: " + response.message());
        // Stays empty when there is no error body or reading it fails, and a 401 then stays 401.
        String errorBody = "";
        if (response.body() != null) {
            Logger.logMessage(this, response.body() + "");
        }
        if (response.errorBody() != null) {
            try {
                errorBody = response.errorBody().string();
            } catch (IOException e) {
                e.getStackTrace();
            }
        }
        Logger.logMessage(this, "onResponse: isSuccess: "
                                  + response.isSuccess());
        Logger.logMessage(this, ERROR_BODY_PREFIX + errorBody);
        Logger.logMessage(this, ERROR_BODY_PREFIX
                          + "indexOf(\"Bad credentials\"): " +
                                  errorBody.indexOf("Bad credentials"));
        // For example, a 401 whose error body contains Authentication Failed: Bad credentials
        // becomes 402, a 401 with any other body stays 401, and codes such as 200 or 409 pass
        // through unchanged.
        int httpStatus;
        if (response.code() == 401) {
            if (errorBody.contains("Authentication Failed: Bad credentials")) {
                httpStatus = 402;
                Logger.logMessage(this, ERROR_BODY_PREFIX
                                  + "Bad credentials are present: ");
            } else {
                httpStatus = 401;
            }
        } else {
            httpStatus = response.code();
        }
        return httpStatus;
    }

    @Override
    public void onResponse(Response<UserRegister> response, Retrofit retrofit) {
        try {
            // Status values here follow resolveStatusCode, so 402 means a 401 with bad
            // credentials, not an HTTP 402 from the server.
            int httpStatus = resolveStatusCode(response);
            Logger.logMessage(this, "Received Http Status: " + httpStatus);
            if (httpStatus == 200) {
                wait.setVisibility(View.GONE);
                Logger.logMessage(this, "user registered..."
                                  + response.body());
                // The overlay is hidden before navigating away.
                onRegistrationSuccess(true);
            } else if (httpStatus == 401) {
                Logger.logMessage(this,
                                  "Session expired - try to get a new session"
                );
                // loginWithSession receives this fragment as UserCallback, so the outcome arrives
                // in onUserLoaded; the wait overlay stays visible meanwhile.
                apiService.loginWithSession(this);
            } else if (httpStatus == 402) {
                wait.setVisibility(View.GONE);
                Logger.logMessage(this,
                                  "response.message(): Bad Credentials"
                );
                showToastResource(R.string.login_failed);
                registerUser.setEnabled(true);
            } else if (httpStatus == 409) {
                // 409 (conflict) is reported as an existing account.
                showAccountExists();
                wait.setVisibility(View.GONE);
            } else {
                showToastResource(R.string.register_failed);
                registerUser.setEnabled(true);
                wait.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while handling the reply, including one from the UI updates, is only
            // logged.
            Logger.logException(this, e);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A network failure hides the wait indicator, tells the user and lets them send again.
        wait.setVisibility(View.GONE);
        showToastResource(R.string.no_connection_text);
        registerUser.setEnabled(true);
    }
}
