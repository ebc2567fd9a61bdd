package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;

/**
 * Fragment is showen, when user wants to start trip reccord.
 */
public class StartTrackingFragment extends BaseFragment {

    TripUploader trackingService;
    AppPreferences preferences;


    private ViewPager pager;
    private View rootView;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // The view inflated on the first call is reused later, and before it is returned again it
        // is removed from its own parent, if any, since a view can have only one parent.
        if (rootView == null) {
            try {
                rootView = inflater.inflate(R.layout.fragment_start_tracking, container, false);
                // A non-ViewPager container throws here, and the exception is only logged, leaving
                // rootView inflated and pager unset.
                pager = (ViewPager) container;
            } catch (Exception e) {
                Logger.logException(this, e);
            }
        } else {
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // trackingService and preferences stay null until this inject call runs.
        AppHolder.GET.getMainComponent().inject(this);
    }
}
