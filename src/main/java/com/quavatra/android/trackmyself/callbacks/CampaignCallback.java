/*
 * Listener interface that reports the selection of either a plain campaign or a joined campaign.
 */
package com.quavatra.android.trackmyself.callbacks;

import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.quavatra.android.trackmyself.tmsCore.data.JoinedCampaign;

public interface CampaignCallback {
    void onCampaignSelected(Campaign campaign);

    void onJoinedCampaignSelected(JoinedCampaign campaign);
}
