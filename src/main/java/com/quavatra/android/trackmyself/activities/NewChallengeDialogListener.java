/*
 * Handles the new-challenge dialog's OK button: it dismisses the dialog and stores the activity's
 * currentDate as the timestamp loadCampaigns sends next time; other buttons do nothing.
 */
package com.quavatra.android.trackmyself.activities;

import android.content.DialogInterface;

class NewChallengeDialogListener implements DialogInterface.OnClickListener {

		final MainActivity activity;

		NewChallengeDialogListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
				case DialogInterface.BUTTON_NEUTRAL:
					dialog.dismiss();
					activity.preferenceStore.setTimestamp(activity.currentDate);
					break;
				default:
					break;
			}
		}
	}
