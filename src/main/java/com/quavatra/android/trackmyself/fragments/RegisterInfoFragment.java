/*
 * Offers the choice between registering a new account and signing in: each button's click handler
 * asks the injected navigator to show the matching screen. Injection happens in onStart, so the
 * click handlers rely on onStart having run first.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;

public class RegisterInfoFragment extends BaseFragment {
    @Inject FragmentNavigator navigator;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_info,
                                     container,
                                     false
        );
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Until this runs the navigator field is null.
        AppHolder.GET.getMainComponent().inject(this);
    }

    @OnClick(R.id.register_user)
    public void registerUser() {
        navigator.navigateTo(FragmentEnum.REGISTER_USER);
    }

    @OnClick(R.id.login)
    public void login() {
        navigator.navigateTo(FragmentEnum.SIGN_IN_FRAGMENT);
    }
}
