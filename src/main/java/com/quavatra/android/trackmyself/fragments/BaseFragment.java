/*
 * Base for support-library fragments that shows short toasts through the hosting activity, from
 * literal text or from a string resource id.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.widget.Toast;

public abstract class BaseFragment extends android.support.v4.app.Fragment {

    /**
     * Replaces any earlier arguments with a new bundle that holds only the "position" int.
     */
    public void selectPage(int pageToShow) {
        Bundle args = new Bundle();
        args.putInt("position", pageToShow);
        setArguments(args);
    }

    protected final void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT)
             .show();
    }

    protected final void showToastResource(int msgResId) {
        Toast.makeText(getActivity(), msgResId, Toast.LENGTH_SHORT)
             .show();
    }

}
