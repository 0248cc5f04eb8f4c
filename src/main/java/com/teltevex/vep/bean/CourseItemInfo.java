/*
 * Carries a course item's expiry status as a code and a display name. The getters and setters read
 * and write the public fields directly, so both paths see the same values.
 */
package com.teltevex.vep.bean;

public class CourseItemInfo {
    public Integer dateExpireStatus;

    public String dateExpireStatusName;

    public Integer getDateExpireStatus() {
        return dateExpireStatus;
    }

    public String getDateExpireStatusName() {
        return dateExpireStatusName;
    }

    public void setDateExpireStatus(Integer dateExpireStatus) {
        this.dateExpireStatus = dateExpireStatus;
    }

    public void setDateExpireStatusName(String dateExpireStatusName) {
        this.dateExpireStatusName = dateExpireStatusName;
    }
}
