/*
 * Receives the result of the session login that CampaignsCallback starts on a 401. Code 200
 * reloads campaigns with the original activity and listener. Codes 401 and 402 are only logged,
 * with no retry.
 */
package com.quavatra.android.trackmyself.activities;

import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.quavatra.android.trackmyself.utils.Logger;

class UserSessionCallback implements UserCallback {
		
		final CampaignsCallback campaignCallback;

		UserSessionCallback(CampaignsCallback campaignCallback) {
			this.campaignCallback = campaignCallback;
		}

		@Override
		public void onUserLoaded(int code, UserDto userDto) {

			if (code == 200) {

				campaignCallback.activity.loadCampaigns(campaignCallback.listener);

			} else if (code == 401) {
				Logger.logMessage(this, "Session expired - try to get a new session");
			} else if (code == 402) {
				Logger.logMessage(this, "response.message(): Bad Credentials");
			}
		}
	}
