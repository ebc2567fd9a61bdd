/*
 * Bundles a reference id, an electric vehicle and a campaign as a mutable bean. setEVehicle and
 * seteVehicle both write the single eVehicle field, and geteVehicle returns it.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

public class JoinCampaign {

    private String referenceId;

    private EVehicle eVehicle;

    private Campaign campaign;

    private long eVehicleId;

    public EVehicle geteVehicleId() {
        return eVehicle;
    }

    public void setEVehicle(EVehicle pEVehicle) {
        this.eVehicle = pEVehicle;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign pCampaign) {
        this.campaign = pCampaign;
    }

    public void seteVehicleId(long pEVehicleId) {
        this.eVehicleId = pEVehicleId;
    }


    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String pReferenceId) {
        this.referenceId = pReferenceId;
    }

    public void seteVehicle(EVehicle pEVehicle) {
        this.eVehicle = pEVehicle;
    }

    public EVehicle geteVehicle() {
        return eVehicle;
    }
}
