/*
 * Listener that receives the list of campaigns once they have been loaded.
 */
package com.quavatra.android.trackmyself.callbacks;

import com.quavatra.android.trackmyself.tmsCore.data.Campaign;

import java.util.List;

public interface CampaignListCallback {
    void onCampaignsLoaded(List<Campaign> campaigns);
}
