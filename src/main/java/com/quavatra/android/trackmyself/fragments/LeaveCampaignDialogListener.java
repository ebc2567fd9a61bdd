/*
 * Confirm-button handler of the leave dialog. It closes the dialog, shows the wait indicator and
 * sends the leave request for the session's current campaign. The reply goes to
 * LeaveCampaignCallback.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;
import android.view.View;

/**
 * Leave campaign dialog
 */

class LeaveCampaignDialogListener implements DialogInterface.OnClickListener {
    final CampaignDetailsFragment fragment;
    /**
     * Kept so that LeaveCampaignReauthCallback can pass it to joinBtnClicked after a relogin.
     */
    final View view;

    LeaveCampaignDialogListener(CampaignDetailsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.wait.setVisibility(View.VISIBLE);
        // The campaign is read from campaignSession at click time. enqueue returns at once, and
        // the reply arrives later.
        fragment.api.getApi().leaveCampaign(fragment.campaignSession.getCampaign().getReferenceId()).enqueue(new LeaveCampaignCallback(this));
    }
}
