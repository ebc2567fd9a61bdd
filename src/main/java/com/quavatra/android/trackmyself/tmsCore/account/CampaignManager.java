/*
 * Holds the state of one campaign-joining flow: the selected campaign and vehicle, a joined flag,
 * and the join requests built from them. Callers set a campaign, and optionally a vehicle, before
 * joinCampaign or buildJoinCampaign, because both read those fields. reset clears everything for
 * the next flow. markJoinedCampaigns works apart from that state: it flags the listed campaigns
 * whose reference id matches a joined campaign's.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.callback.JoinCampaignCallback;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.JoinCampaign;
import com.quavatra.android.trackmyself.tmsCore.data.JoinedCampaign;

import java.util.ArrayList;
import java.util.List;

public class CampaignManager {

	private Campaign campaign;
	private EVehicle vehicle;
	
	private JoinedCampaign joinedCampaign;
	private List<JoinedCampaign> joinedCampaigns;
	
	private List<Campaign> campaigns;
	private JoinCampaign joinCampaign;

	private boolean joined;

    public CampaignManager()
    {
        // Goes through AppHolder's main component, so that component must exist before a
        // CampaignManager is created.
        AppHolder.GET.getMainComponent().inject(this);
    }

	public void setCampaign(Campaign campaign) {
		this.campaign = campaign;
	}
	
	public Campaign getCampaign(){
		return campaign;
	}
	
	public void setVehicle(EVehicle vehicle){
		this.vehicle = vehicle;
	}
	
	public EVehicle getVehicle(){
		return vehicle;
	}

    /**
     * Builds the request with the chosen vehicle's id, or vehicle id 2 while none is chosen, and
     * passes it to the callback synchronously. With no campaign set, the NullPointerException is logged and the
     * callback is not called.
     */
    public void joinCampaign(JoinCampaignCallback callback){
        try
        {
            JoinCampaign campaign = new JoinCampaign();
            campaign.setCampaign(this.campaign);
            campaign.seteVehicleId(vehicle != null ? vehicle.getId() : 2L);
            campaign.setReferenceId(this.campaign.getReferenceId());

            // A null callback also throws NullPointerException here, which the catch below only
            // logs.
            callback.onCampaignJoined(campaign);
        }
        catch (NullPointerException exception)
        {
            Logger.logException(this, exception);
        }
    }
	
	public boolean getJoined() {
		return joined;
	}

	public void setJoined(boolean joined) {
		this.joined = joined;
	}

	public void setJoinedCampaign(JoinedCampaign joinedCampaign) {
		this.joinedCampaign = joinedCampaign;
	}

	public void setJoinedCampaigns(List<JoinedCampaign> joinedCampaigns) {
		this.joinedCampaigns = joinedCampaigns;
	}

	/**
	 * Flags each campaign whose reference id equals a joined campaign's and links that
	 * JoinedCampaign. It returns a new list of the same Campaign objects, which is also kept in
	 * the campaigns field. Null or empty campaigns give an empty list. With no joined campaigns,
	 * the input list itself is returned as it is, while the field stays empty.
	 */
	public List<Campaign> markJoinedCampaigns(List<Campaign> campaigns, List<JoinedCampaign> joinedCampaigns){
		this.campaigns = new ArrayList<>();
		if (campaigns == null || campaigns.isEmpty()) {
			return this.campaigns;
		}
		if(joinedCampaigns == null || joinedCampaigns.isEmpty()){
			return campaigns;
		}
		
		for(Campaign campaign : campaigns){

			for(JoinedCampaign jC : joinedCampaigns){
				
				// Campaigns are changed in place. If two joined entries share a reference id, the
				// later one stays linked. A campaign with a null reference id throws
				// NullPointerException.
				if(campaign.getReferenceId().equals(jC.getCampaign().getReferenceId())){
					campaign.setJoined(true);
					campaign.setJoinedCampaign(jC);
				}
				
			}
			this.campaigns.add(campaign);
		}
		
		return this.campaigns;
	}

	/**
	 * Requires setCampaign first, else NullPointerException. Like joinCampaign, it carries the
	 * chosen vehicle or vehicle id 2. The result is also kept in the joinCampaign field.
	 */
	public JoinCampaign buildJoinCampaign(){
		joinCampaign = new JoinCampaign();
		
		joinCampaign.setCampaign(campaign);
		joinCampaign.setReferenceId(campaign.getReferenceId());
		joinCampaign.seteVehicleId(vehicle != null ? vehicle.getId() : 2L);
		
		return joinCampaign;
	}

	/**
	 * Clears every field, the joined flag included, so the next flow starts with no campaign and
	 * no vehicle.
	 */
	public void reset(){
	    this.joined = false;
	    this.campaign = null;
	    this.vehicle = null;
	    this.joinedCampaign = null;
	    this.joinedCampaigns = null;
	    this.campaigns = null;
	    this.joinCampaign = null;
    }
}
