/*
 * Holds one record with contact details, address, notes, update info and three status values. Each
 * value is exposed both as a public field and through accessors that only store or return it.
 * Primitive fields default to 0 when unset, while currentStatus, preStatus and the two
 * Object-typed update names can be null.
 */
package com.teltevex.vep.bean;

public class SmallVideoItemBean {

    public int id;
    public String name;
    public String phone;
    public int source;
    public int updateUserId;
    /**
     * An int, so it reads 0 when unset, cannot keep leading zeros and cannot hold values above
     * 2147483647; address holds the text separately.
     */
    public int addressCode;
    public String address;
    public String mark;
    /**
     * Typed Object, so these getters return whatever the deserialiser built; check the type before
     * casting.
     */
    public Object updateUserName;
    public Object updateUserPassName;
    public String updateTime;
    public int status;
    public String workType;
    public String followMark;
    /**
     * currentStatus and preStatus are boxed while status is a primitive, so their getters may
     * return null, and assigning that to an int throws NullPointerException.
     */
    public Integer currentStatus;
    public Integer preStatus;

    public String getAddress() {
        return address;
    }

    public int getAddressCode() {
        return addressCode;
    }

    public Integer getCurrentStatus() {
        return currentStatus;
    }

    public String getFollowMark() {
        return followMark;
    }

    public int getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPreStatus() {
        return preStatus;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public Object getUpdateUserName() {
        return updateUserName;
    }

    public Object getUpdateUserPassName() {
        return updateUserPassName;
    }

    public String getWorkType() {
        return workType;
    }

    /**
     * Setters assign as given, with no null or range check.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressCode(int addressCode) {
        this.addressCode = addressCode;
    }

    public void setCurrentStatus(Integer currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setFollowMark(String followMark) {
        this.followMark = followMark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPreStatus(Integer preStatus) {
        this.preStatus = preStatus;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(Object updateUserName) {
        this.updateUserName = updateUserName;
    }

    public void setUpdateUserPassName(Object updateUserPassName) {
        this.updateUserPassName = updateUserPassName;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
