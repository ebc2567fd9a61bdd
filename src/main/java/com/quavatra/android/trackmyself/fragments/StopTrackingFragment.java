/*
 * Shows the stop-tracking layout in a ViewPager and gets its TripUploader and AppPreferences by
 * injection on each onStart, so both fields stay null until the first start.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;

/**
 * Fragment, which is executing then are tracking is in progress.
 */
public class StopTrackingFragment extends BaseFragment {

    TripUploader trackingService;
    AppPreferences preferences;
    private ViewPager pager;
    private View rootView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // If inflating, the ViewPager cast or binding throws, the error is logged and rootView is
        // still returned. It keeps its old value (null at first) if inflation failed, or is left
        // unbound if a later step failed.
        try {
            rootView = inflater.inflate(R.layout.fragment_stop_tracking, container, false);
            pager = (ViewPager) container;
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            Logger.logException(this, e);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // A NullPointerException here is logged and swallowed, leaving the injected fields as
            // they were.
            AppHolder.GET.getMainComponent().inject(this);
        } catch (NullPointerException e) {
            Logger.logException(this, e);
        }
    }

}
