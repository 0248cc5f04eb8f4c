/*
 * Holds a chosen province, city and area, each a NativePlaceChildBean and all null until set. The
 * class does not check that the city lies in the province, and it does not clear lower levels when
 * a higher one changes.
 */
package com.teltevex.vep.bean;

public class SelectedAreaBean {

    public NativePlaceChildBean provinceData = null;
    public NativePlaceChildBean cityData = null;
    public NativePlaceChildBean areaData = null;

    public NativePlaceChildBean getAreaData() {
        return areaData;
    }

    public NativePlaceChildBean getCityData() {
        return cityData;
    }

    public NativePlaceChildBean getProvinceData() {
        return provinceData;
    }

    public void setAreaData(NativePlaceChildBean areaData) {
        this.areaData = areaData;
    }

    public void setCityData(NativePlaceChildBean cityData) {
        this.cityData = cityData;
    }

    public void setProvinceData(NativePlaceChildBean provinceData) {
        this.provinceData = provinceData;
    }
}
