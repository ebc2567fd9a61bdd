/*
 * Dialog button handler that cancels its dialog whatever button index it receives. Cancelling also
 * runs any cancel listener set on that dialog.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class JoinedCampaignsCancelListener implements DialogInterface.OnClickListener {
    JoinedCampaignsCancelListener(JoinedCampaignsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }

    final JoinedCampaignsFragment fragment;

}
