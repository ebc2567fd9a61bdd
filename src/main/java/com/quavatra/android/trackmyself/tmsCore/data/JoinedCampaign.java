/*
 * Records one vehicle's membership in a campaign: the vehicle id, the join time as a String, the
 * Campaign, whether it qualified, a reference id and the vehicle object. Each setter stores its
 * argument unchanged, and qualified starts false.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

public class JoinedCampaign {

    private long eVehicleId;

    private String joinedAt;

    private Campaign campaign;

    private boolean qualified;

    private String referenceId;

    /**
     * eVehicle has a getter but no setter, and no code in this class assigns it.
     */
    private EVehicle eVehicle;

    public long getEVehicleId() {
        return eVehicleId;
    }

    public void setEVehicleId(long pEVehicleId) {
        this.eVehicleId = pEVehicleId;
    }

    public String getJoinedAt() {
        return joinedAt;
    }

    public void setJoinedAt(String pJoinedAt) {
        this.joinedAt = pJoinedAt;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign pCampaign) {
        this.campaign = pCampaign;
    }

    public boolean getQualified() {
        return qualified;
    }

    public void setQualified(boolean pQualified) {
        this.qualified = pQualified;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String pReferenceId) {
        this.referenceId = pReferenceId;
    }

    public EVehicle getEVehicle() {
        return eVehicle;
    }

    /**
     * Prints the nested campaign through its own toString and leaves out referenceId and eVehicle.
     */
    @Override
    public String toString() {
        return "JoinedCampaign [eVehicleId = " + eVehicleId + ", joinedAt = " + joinedAt
                + ", campaign = " + campaign + ", qualified = " + qualified + "]";
    }
}
