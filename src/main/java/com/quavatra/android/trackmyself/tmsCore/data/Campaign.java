/*
 * Holds one campaign as a plain mutable bean. It covers identity and text, a begin, end and
 * publish date, the thresholds a participant must meet, vehicle filters, and the caller's join
 * state. Nothing here validates or converts values: each setter stores its argument as given, and
 * each getter returns the stored value. Dates stay as Strings and are never parsed in this class.
 * The joined flag and the joinedCampaign link are separate fields, and no code here ties them
 * together, so a caller that sets one must set the other itself.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

public class Campaign {
    private String referenceId;
    private String name;
    private String description;
    private String beginDate;
    private String endDate;

    private String termsOfUseReferneceId;

    /**
     * The thresholds use boxed types, so null is a distinct "not set" value. Unboxing a null
     * result, as in int n = getMinimumNumberOfTracks(), throws NullPointerException, so check for
     * null before using them as numbers.
     */
    private Integer minimumNumberOfTracks;

    private Integer minimumNumberOfDays;
    private Double minimumSpeed;
    private Integer minimumDistance;
    private String publishDate;
    /**
     * manualValid is boxed as well and starts null, unlike the primitive joined flag below, which
     * starts false.
     */
    private Boolean manualValid;

    private String imageFilename;

    private String eVehicleBrand;

    private String eVehicleCategory;

    private String modalityType;
    private boolean joined;
    private JoinedCampaign joinedCampaign;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String pReferenceId) {
        this.referenceId = pReferenceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        this.name = pName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String pBeginDate) {
        this.beginDate = pBeginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String pEndDate) {
        this.endDate = pEndDate;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String pImageFilename) {
        this.imageFilename = pImageFilename;
    }

    public Integer getMinimumNumberOfTracks() {
        return minimumNumberOfTracks;
    }

    public void setMinimumNumberOfTracks(Integer pMinimumNumberOfTracks) {
        this.minimumNumberOfTracks = pMinimumNumberOfTracks;
    }

    public Integer getMinimumNumberOfDays() {
        return minimumNumberOfDays;
    }

    public void setMinimumNumberOfDays(Integer pMinimumNumberOfDays) {
        this.minimumNumberOfDays = pMinimumNumberOfDays;
    }

    public Double getMinimumSpeed() {
        return minimumSpeed;
    }

    public void setMinimumSpeed(Double pMinimumSpeed) {
        this.minimumSpeed = pMinimumSpeed;
    }

    public Integer getMinimumDistance() {
        return minimumDistance;
    }

    public void setMinimumDistance(Integer pMinimumDistance) {
        this.minimumDistance = pMinimumDistance;
    }

    public Boolean getManualValid() {
        return manualValid;
    }

    public void setManualValid(Boolean pManualValid) {
        this.manualValid = pManualValid;
    }

    public String getModalityType() {
        return modalityType;
    }

    public void setModalityType(String pModalityType) {
        this.modalityType = pModalityType;
    }

    public String getTermsOfUseReferneceId() {
        return termsOfUseReferneceId;
    }

    public void setTermsOfUseReferneceId(String pTermsOfUseReferneceId) {
        this.termsOfUseReferneceId = pTermsOfUseReferneceId;
    }

    /**
     * getEVehicleBrand and geteVehicleBrand read the same eVehicleBrand field, and both setter
     * pairs write it, so a change through either pair is seen by both. The same holds for the two
     * eVehicleCategory pairs. The String-typed getters are geteVehicleBrand and
     * geteVehicleCategory.
     */
    public Object getEVehicleBrand() {
        return eVehicleBrand;
    }

    public void setEVehicleBrand(String pEVehicleBrand) {
        this.eVehicleBrand = pEVehicleBrand;
    }

    public Object getEVehicleCategory() {
        return eVehicleCategory;
    }

    public void setEVehicleCategory(String pEVehicleCategory) {
        this.eVehicleCategory = pEVehicleCategory;
    }

    public void setJoined(boolean pJoined) {
        this.joined = pJoined;
    }

    public boolean isJoined() {
        return this.joined;
    }

    public String geteVehicleBrand() {
        return eVehicleBrand;
    }

    public void seteVehicleBrand(String eVehicleBrand) {
        this.eVehicleBrand = eVehicleBrand;
    }

    public String geteVehicleCategory() {
        return eVehicleCategory;
    }

    public void seteVehicleCategory(String eVehicleCategory) {
        this.eVehicleCategory = eVehicleCategory;
    }

    public JoinedCampaign getJoinedCampaign() {
        return joinedCampaign;
    }

    public void setJoinedCampaign(JoinedCampaign joinedCampaign) {
        this.joinedCampaign = joinedCampaign;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String pPublishDate) {
        this.publishDate = pPublishDate;
    }

    /**
     * Prints only seven fields: referenceId, name, description, joined, both vehicle filters and
     * publishDate. The thresholds, the begin and end dates and the joined campaign are left out,
     * so two different campaigns can print the same text. A null field appears as the text null.
     */
    @Override
    public String toString() {
        return "Campaign{" +
                "referenceId='" + referenceId + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", joined=" + joined +
                ", eVehicleBrand='" + eVehicleBrand + '\'' +
                ", eVehicleCategory='" + eVehicleCategory + '\'' +
                ", publishDate='" + publishDate + '\'' +
                '}';
    }
}
