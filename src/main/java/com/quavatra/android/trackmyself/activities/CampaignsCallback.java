/*
 * Handles the campaign list reply: the status from MainActivity.processResponse decides whether
 * the campaigns go to the listener or, on 401, a session login starts whose UserSessionCallback
 * reloads campaigns with this activity and listener.
 */
package com.quavatra.android.trackmyself.activities;

import com.quavatra.android.trackmyself.callbacks.CampaignListCallback;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.quavatra.android.trackmyself.utils.Logger;

import java.util.Arrays;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class CampaignsCallback implements Callback<Campaign[]>{

		final MainActivity activity;
		final CampaignListCallback listener;

		CampaignsCallback(MainActivity activity, CampaignListCallback listener) {
			this.activity = activity;
			this.listener = listener;
		}

		@Override
		public void onResponse(Response<Campaign[]> response, Retrofit retrofit) {
			int status = activity.processResponse(response);

			try {
				if (status == 200) {
					// An empty array never reaches the listener, and status 402 (bad credentials)
					// and other codes are ignored.
					if (!Arrays.asList(response.body()).isEmpty())
						listener.onCampaignsLoaded(Arrays.asList(response.body()));
				} else if (status == 401) {
					activity.apiService.loginWithSession(new UserSessionCallback(this));
				}

			} catch (NullPointerException e) {
				// A null body makes Arrays.asList throw NullPointerException, which ends up here.
				Logger.logException(this, e);
			}
		}

		@Override
		public void onFailure(Throwable t) {
			Logger.logMessage(this, t.getMessage());
		}
	}
