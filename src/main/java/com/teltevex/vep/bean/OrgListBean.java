/*
 * Holds one organisation entry: actor, branch and branch ids, code, names, organ, saasId and
 * userId, all as strings. It implements Serializable, and because every field is a String the
 * whole object serialises with no further work. Accessors only read or write the public fields.
 */
package com.teltevex.vep.bean;

import java.io.Serializable;

public class OrgListBean implements Serializable {

    public String actor;
    public String branch;
    /**
     * Ids here are strings, even where other beans such as ItemBean hold ids as int, so comparing
     * them needs a conversion.
     */
    public String branchId;
    public String branchUcode;
    public String code;
    public String name;
    public String organ;
    public String saasId;
    public String shortName;
    public String userId;

    public String getActor() {
        return actor;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchUcode() {
        return branchUcode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOrgan() {
        return organ;
    }

    public String getSaasId() {
        return saasId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters assign as given, with no null or format check.
     */
    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setBranchUcode(String branchUcode) {
        this.branchUcode = branchUcode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public void setSaasId(String saasId) {
        this.saasId = saasId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
