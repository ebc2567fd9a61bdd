/*
 * Dialog button handler that navigates to FragmentEnum.AGP.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

import com.quavatra.android.trackmyself.utils.Logger;

/**
 * Go to AGP listener
 */

class GoToAgpListener implements DialogInterface.OnClickListener {
    final CampaignDetailsFragment fragment;

    GoToAgpListener(CampaignDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * It ignores which button was pressed. Navigation happens before the log message.
     */
    @Override
    public void onClick(final DialogInterface dialog, int which) {
        fragment.navigator.navigateTo(FragmentEnum.AGP);
        Logger.logMessage(this, "go to agp");
    }
}
