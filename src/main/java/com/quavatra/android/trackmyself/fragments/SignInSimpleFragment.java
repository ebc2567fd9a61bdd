/*
 * Shows a simple screen whose login button leads to the full sign-in fragment through the injected
 * navigator. The layout is inflated and bound in onCreateView, while the navigator is injected in
 * onStart.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class SignInSimpleFragment extends BaseFragment {

    @Inject
    FragmentNavigator navigator;

    public SignInSimpleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in_simple, container, false);
        // Binding here installs the click listener for goToSignInFragment; no fields are bound.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // navigator is set only here, so goToSignInFragment relies on onStart() having run first.
        AppHolder.GET.getMainComponent().inject(this);
    }

    @OnClick(R.id.login)
    public void goToSignInFragment() {
        navigator.navigateTo(FragmentEnum.SIGN_IN_FRAGMENT);
    }
}
