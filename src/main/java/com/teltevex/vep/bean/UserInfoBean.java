/*
 * Holds one user's profile as a flat record of public fields: strings for text, dates and image
 * addresses, and ints for ids and status codes. Nearly all string getters and setters turn null
 * into an empty string, so callers that use the accessors can read text without null checks. Every
 * field is also public, so code that writes a field directly skips that conversion, and only a
 * later getter call still guards the read. Five fields, actor, branch, code, organ and token, have
 * no accessors and are used through the fields directly.
 */
package com.teltevex.vep.bean;

public class UserInfoBean {

    /**
     * An int field starts at 0 on a new instance, so a 0 here or in any other int field cannot be
     * told apart from a value that was never set.
     */
    public int accountId;
    public String actor;
    public String address;
    public String areaCode;
    public String birthday;
    public String branch;
    public String code;
    public String createTime;
    public int createUserId;
    public String currAddress;
    public String detailAddress;
    public int faceAuthStatus;
    public String faceAuthTime;
    public int gender;
    public String headImage;
    public int id;
    public int idAuthStatus;
    public String idAuthTime;
    public String idCardAUrl;
    public String idCardBUrl;
    public String idCardExpireDate;
    public String idCardIssueDate;
    public String idCardNo;
    public int isDel;
    public String name;
    public String nation;
    public String nickname;
    public String organ;
    public String phone;
    public int politics;
    public int status;
    /**
     * Has no getter or setter, so the empty-string conversion the other string fields get does not
     * apply, and this field may hold null.
     */
    public String token;
    public String updateTime;
    public int updateUserId;
    public String userPhoto;
    public String userUcode;
    public int workStatus;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns an empty string in place of null: with address unset, getAddress() yields "" and
     * getAddress().length() is 0 instead of throwing.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Stores "" for a null argument, so after setAddress(null) the field itself holds "" and even
     * a direct field read sees no null.
     */
    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? "" : areaCode;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday == null ? "" : birthday;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCurrAddress() {
        return currAddress == null ? "" : currAddress;
    }

    public void setCurrAddress(String currAddress) {
        this.currAddress = currAddress == null ? "" : currAddress;
    }

    public String getDetailAddress() {
        return detailAddress == null ? "" : detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress == null ? "" : detailAddress;
    }

    public int getFaceAuthStatus() {
        return faceAuthStatus;
    }

    public void setFaceAuthStatus(int faceAuthStatus) {
        this.faceAuthStatus = faceAuthStatus;
    }

    /**
     * Time and date strings such as faceAuthTime and idAuthTime are stored and returned as plain
     * text with no parsing, so their format is whatever the setter received.
     */
    public String getFaceAuthTime() {
        return faceAuthTime == null ? "" : faceAuthTime;
    }

    public void setFaceAuthTime(String faceAuthTime) {
        this.faceAuthTime = faceAuthTime == null ? "" : faceAuthTime;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeadImage() {
        return headImage == null ? "" : headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage == null ? "" : headImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdAuthStatus() {
        return idAuthStatus;
    }

    public void setIdAuthStatus(int idAuthStatus) {
        this.idAuthStatus = idAuthStatus;
    }

    public String getIdAuthTime() {
        return idAuthTime == null ? "" : idAuthTime;
    }

    public void setIdAuthTime(String idAuthTime) {
        this.idAuthTime = idAuthTime == null ? "" : idAuthTime;
    }

    public String getIdCardAUrl() {
        return idCardAUrl == null ? "" : idCardAUrl;
    }

    public void setIdCardAUrl(String idCardAUrl) {
        this.idCardAUrl = idCardAUrl == null ? "" : idCardAUrl;
    }

    public String getIdCardBUrl() {
        return idCardBUrl == null ? "" : idCardBUrl;
    }

    public void setIdCardBUrl(String idCardBUrl) {
        this.idCardBUrl = idCardBUrl == null ? "" : idCardBUrl;
    }

    public String getIdCardExpireDate() {
        return idCardExpireDate == null ? "" : idCardExpireDate;
    }

    public void setIdCardExpireDate(String idCardExpireDate) {
        this.idCardExpireDate = idCardExpireDate == null ? "" : idCardExpireDate;
    }

    public String getIdCardIssueDate() {
        return idCardIssueDate == null ? "" : idCardIssueDate;
    }

    public void setIdCardIssueDate(String idCardIssueDate) {
        this.idCardIssueDate = idCardIssueDate == null ? "" : idCardIssueDate;
    }

    public String getIdCardNo() {
        return idCardNo == null ? "" : idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo == null ? "" : idCardNo;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public void setNation(String nation) {
        this.nation = nation == null ? "" : nation;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public int getPolitics() {
        return politics;
    }

    public void setPolitics(int politics) {
        this.politics = politics;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUserPhoto() {
        return userPhoto == null ? "" : userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto == null ? "" : userPhoto;
    }

    public String getUserUcode() {
        return userUcode == null ? "" : userUcode;
    }

    /**
     * Stores the argument as given, null included; a null becomes "" only when read back through
     * getUserUcode, while a direct read of userUcode can still return null.
     */
    public void setUserUcode(String userUcode) {
        this.userUcode = userUcode;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
