/*
 * Closes the dialog when its button is clicked by calling cancel on it; the stored fragment
 * reference is kept but not used by onClick.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final  AllCampaignsFragment owner;
    CancelDialogListener(AllCampaignsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
