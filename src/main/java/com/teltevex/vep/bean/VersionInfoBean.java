/*
 * Holds one app version record in public fields: version text, upgrade address and tips, and
 * Integer codes that stay null when absent.
 */
package com.teltevex.vep.bean;

public class VersionInfoBean {

    public String appName;
    public Integer branchId;
    public Integer client;
    public String createTime;
    public Integer createUserId;
    public Integer id;
    public Integer isDel;
    public Integer saasId;
    public String updateTime;
    public Integer updateUserId;
    public String upgradeAddr;
    public String upgradeTips;
    public Integer upgradeType;
    public String versionNum;

}
