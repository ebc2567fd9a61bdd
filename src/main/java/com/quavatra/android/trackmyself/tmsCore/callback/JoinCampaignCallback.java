/*
 * Receives the JoinCampaign request that CampaignManager.joinCampaign builds synchronously.
 */
package com.quavatra.android.trackmyself.tmsCore.callback;

import com.quavatra.android.trackmyself.tmsCore.data.JoinCampaign;

public interface JoinCampaignCallback
{
	public void onCampaignJoined(JoinCampaign joinCampaign);
}
