/*
 * Holds one branch's profile: its identity, an address split into province, city and county codes
 * with their display names, logo settings and branch type.
 */
package com.teltevex.vep.bean;

public class GetBranchInfoBean {

    public Integer id;
    public Integer saasId;
    public Integer branchId;
    public Object organCode;
    public String branchName;
    public String address;
    public String province;
    public String city;
    public Integer institutionalStatus;
    public String logoImg;
    public String provinceName;
    public String cityName;
    public String logoWord;
    public Object postalCode;
    public Object email;
    public String countyName;
    public String county;
    public String other;
    public Integer branchType;
    public Integer logoType;
    public Object backgroundColor;


    /**
     * The licence and ID card image fields are typed Object, so no URL or format is assumed here.
     */
    public Object businessLicenseImage;
    public Object schoolRunningLicenseImage;
    public Object frontIdCardImage;
    public Object backIdCardImage;

    public Object schoolRunningType;


}
