package com.quavatra.android.trackmyself.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;

public class RegisterUserSuccessFragment extends BaseFragment {

    @Inject
    FragmentNavigator navigator;

    @Bind(R.id.register_user_tologin)
    Button toLoginBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register_user_success, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // navigator is set only here, so onClickToLogin relies on onStart() having run before the button
        // is tapped.
        AppHolder.GET.getMainComponent().inject(this);
        InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // Hides any soft keyboard still open on the window of getView(); flag 0 hides it however it
            // was shown.
            inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }


    @OnClick(R.id.register_user_tologin)
    public void onClickToLogin(){
        navigator.navigateTo(FragmentEnum.SIGN_IN_FRAGMENT);
    }

}
