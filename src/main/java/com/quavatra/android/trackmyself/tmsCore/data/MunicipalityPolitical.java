/*
 * Holds one municipality's place in the administrative hierarchy: its province, its political
 * district and the municipality itself, each with indicators, names and codes. Every value is a
 * String, codes included, so nothing here parses, pads or validates them. With no constructor
 * declared, a new instance starts with all ten fields null. It is then filled through the setters
 * or by direct field access.
 */
package com.quavatra.android.trackmyself.tmsCore.data;

public class MunicipalityPolitical {
    /**
     * The fields have package-private access, so other classes in this data package can read and
     * write them without going through the setters. Changing their visibility affects any such
     * direct access.
     */
    String provinceIndicator;
    String provinceName;
    String politicalDistrictIndicator;
    String politicalDistrictName;
    String politicalDistrictCodeNumber;
    String municipalityIndicator;
    String municipalityName;
    /**
     * municipalityIndicatorCode, municipalityCodeNumber and municipalityOtherCodeNumbers are three
     * independent strings that the class never relates to each other. The last one is stored as a
     * single string, and any separators inside it are left to the caller.
     */
    String municipalityIndicatorCode;
    String municipalityCodeNumber;
    String municipalityOtherCodeNumbers;

    public String getProvinceIndicator() {
        return provinceIndicator;
    }

    public void setProvinceIndicator(String pProvinceIndicator) {
        this.provinceIndicator = pProvinceIndicator;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String pProvinceName) {
        this.provinceName = pProvinceName;
    }

    public String getPoliticalDistrictIndicator() {
        return politicalDistrictIndicator;
    }

    public void setPoliticalDistrictIndicator(String pPoliticalDistrictIndicator) {
        this.politicalDistrictIndicator = pPoliticalDistrictIndicator;
    }

    public String getPoliticalDistrictName() {
        return politicalDistrictName;
    }

    public void setPoliticalDistrictName(String pPoliticalDistrictName) {
        this.politicalDistrictName = pPoliticalDistrictName;
    }

    public String getPoliticalDistrictCodeNumber() {
        return politicalDistrictCodeNumber;
    }

    public void setPoliticalDistrictCodeNumber(String pPoliticalDistrictCodeNumber) {
        this.politicalDistrictCodeNumber = pPoliticalDistrictCodeNumber;
    }

    public String getMunicipalityIndicator() {
        return municipalityIndicator;
    }

    public void setMunicipalityIndicator(String pMunicipalityIndicator) {
        this.municipalityIndicator = pMunicipalityIndicator;
    }

    public String getMunicipalityName() {
        return municipalityName;
    }

    public void setMunicipalityName(String pMunicipalityName) {
        this.municipalityName = pMunicipalityName;
    }

    public String getMunicipalityIndicatorCode() {
        return municipalityIndicatorCode;
    }

    public void setMunicipalityIndicatorCode(String pMunicipalityIndicatorCode) {
        this.municipalityIndicatorCode = pMunicipalityIndicatorCode;
    }

    public String getMunicipalityCodeNumber() {
        return municipalityCodeNumber;
    }

    public void setMunicipalityCodeNumber(String pMunicipalityCodeNumber) {
        this.municipalityCodeNumber = pMunicipalityCodeNumber;
    }

    public String getMunicipalityOtherCodeNumbers() {
        return municipalityOtherCodeNumbers;
    }

    public void setMunicipalityOtherCodeNumbers(String pMunicipalityOtherCodeNumbers) {
        this.municipalityOtherCodeNumbers = pMunicipalityOtherCodeNumbers;
    }

    /**
     * Lists all ten fields in declaration order, each wrapped in single quotes. A null field
     * therefore prints as 'null' and cannot be told apart from a field holding the text null.
     */
    @Override
    public String toString() {
        return "MunicipalityPolitical{" +
                "provinceIndicator='" + provinceIndicator + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", politicalDistrictIndicator='" + politicalDistrictIndicator + '\'' +
                ", politicalDistrictName='" + politicalDistrictName + '\'' +
                ", politicalDistrictCodeNumber='" + politicalDistrictCodeNumber + '\'' +
                ", municipalityIndicator='" + municipalityIndicator + '\'' +
                ", municipalityName='" + municipalityName + '\'' +
                ", municipalityIndicatorCode='" + municipalityIndicatorCode + '\'' +
                ", municipalityCodeNumber='" + municipalityCodeNumber + '\'' +
                ", municipalityOtherCodeNumbers='" + municipalityOtherCodeNumbers + '\'' +
                '}';
    }
}
