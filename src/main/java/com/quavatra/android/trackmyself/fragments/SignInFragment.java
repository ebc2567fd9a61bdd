/*
 * Runs the email-and-password sign-in screen. onStart injects the dependencies and switches
 * between the form and a no-connection panel. login checks the input, then starts
 * loginWithCredentials with this fragment as the UserCallback and shows a waiting overlay. The
 * reply arrives in onUserLoaded, which stores the account on success and passes to
 * navigateAfterLogin: guest accounts get an activation dialog, others reach the favourites screen
 * and trigger an asynchronous profile fetch. The injected fields are set only in onStart, so the
 * click handlers rely on it having run.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.CarNote;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.quavatra.android.trackmyself.utils.Logger;

public class SignInFragment extends BaseFragment implements UserCallback {

    private final String TAG = this.getClass().getSimpleName();

    @Inject
    UserAccountManager userSession;

    @Inject
    FragmentNavigator navigator;

    @Bind(R.id.e_mail)
    EditText eMail;

    @Bind(R.id.password)
    EditText password;

    @Bind(R.id.wait)
    RelativeLayout wait;

    @Bind(R.id.sign_in_ll)
    LinearLayout signInLl;

    @Bind(R.id.no_connection)
    RelativeLayout noConnection;

    /**
     * Starts the credential login and, after success, supplies getUser() and getApi() for the
     * guest check and the profile request.
     */
    @Inject
    LoginCallback authService;


    public SignInFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);


        // getActivity() must return a MainActivity or this cast throws. Without a connection, only the
        // noConnection panel shows and the form is hidden.
        boolean isInternetConnection = ((MainActivity)getActivity()).isNetworkConnected();
        Log.d(TAG, "INTERNET CONNECTION AVAILABLE: " + isInternetConnection);

        noConnection.setVisibility(isInternetConnection ? View.GONE : View.VISIBLE);
        signInLl.setVisibility(isInternetConnection ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.register)
    public void register() {
        navigator.navigateTo(FragmentEnum.REGISTER_USER);
    }


    @OnClick(R.id.login)
    public void login() {
        // matches("") holds only for an empty string, so the address must be non-empty and contain
        // '@': "a@b" passes, while "abc" or "" gets the login_wrong_email toast. A non-empty
        // password is the only other check.
        if (!eMail.getText().toString().matches("") && eMail.getText().toString().contains("@")) {
            if (password.getText().toString().length() > 0) {
                String login = eMail.getText().toString();
                String pass = password.getText().toString();

                authService.loginWithCredentials(login, pass, this);
                // The overlay stays visible until onUserLoaded hides it.
                wait.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getContext(), R.string.login_failed, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.login_wrong_email, Toast.LENGTH_LONG).show();
        }
        // Runs on all three paths, so the keyboard closes whether the request starts or a toast is
        // shown.
        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @OnClick(R.id.forgot_password)
    public void forgotPassword() {
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse("https://service.example/amp_tms/passwordreset"));
        startActivity(browser);
    }


    @Override
    public void onUserLoaded(int code, UserDto userDto) {

        User user = new User();
        // Every reply resets the screen to the form, hiding the no-connection panel whatever the
        // code.
        wait.setVisibility(View.GONE);

        noConnection.setVisibility(View.GONE);
        signInLl.setVisibility(View.VISIBLE);

        // Only code 200 counts as success; every other code leaves the form visible with a
        // login_failed toast.
        if (code == 200) {
            // Local data is cleared before the new account is stored. The password currently in
            // the field is copied into userDto, which is what updateAfterSignin receives.
            userSession.clearLocalData(false);
            user.setPassword(password.getText().toString());
            userDto.setPassword(password.getText().toString());
            userSession.updateAfterSignin(userDto);

            // The guest check reads authService.getUser() after the account was stored; guests get
            // only the dialog, with no profile request and no success toast.
            navigateAfterLogin(authService.getUser().isGuestAccount());
            if (!authService.getUser().isGuestAccount()) {
                loadUserProfile();
                Toast.makeText(getContext(), R.string.login_success, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.login_failed, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Fetches the profile asynchronously; the result goes to SignInProfileCallback, not to
     * onUserLoaded.
     */
    private void loadUserProfile() {
        authService.getApi().getUserInfo().enqueue(new SignInProfileCallback(this));
    }

    /**
     * Copies six vehicle fields from the dto into a new CarNote and saves it; does nothing when
     * the dto has no vehicle.
     */
    void saveVehicle(UserDto userDto) {
        if (userDto.getVehicle() != null) {
            CarNote car = new CarNote();
            car.setCategory(userDto.getVehicle().getCategory());
            car.setFuelConsumption(userDto.getVehicle().getFuelConsumption());
            car.setFuelType(userDto.getVehicle().getFuelType());
            car.setName(userDto.getVehicle().getName());
            car.setEnginePower(userDto.getVehicle().getEnginePower());
            car.setPowerUnit(userDto.getVehicle().getPowerUnit());
            car.save();
        }
    }


    /**
     * Both dialog buttons share one SignInDialogClickListener, and setCancelable(false) makes the
     * user choose one. A NullPointerException, for instance from getActivity() returning null once
     * detached, is logged rather than thrown, and no navigation happens.
     */
    public void navigateAfterLogin(boolean isGuest) {
        try {
            if (isGuest) {
                SignInDialogClickListener onClickListener = new SignInDialogClickListener(this);

                new android.support.v7.app.AlertDialog.Builder(getActivity()).
                        setMessage("Der Account muss zuerst aktiviert werden.").setPositiveButton(
                        "OK",
                        onClickListener
                ).
                        setNegativeButton("E-Mail erneut senden",
                                onClickListener
                        ).
                        setCancelable(false).show();
            } else {
                ((MainActivity) getActivity()).setNavigationDrawerItems(false);
                navigator.navigateTo(FragmentEnum.FAVOURITES_CHALLENGES);
            }
        } catch (NullPointerException e) {
            Logger.logException(this, e);
        }
    }

}
