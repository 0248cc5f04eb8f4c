/*
 * Holds one profile record with location codes and names, audit fields and an OtherBean of
 * descriptive strings and label lists. Several fields are typed Object, and no field here has a
 * default value.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeCollegeBean{

    public String address;
    public String approvedTime;
    public Integer branchId;
    public String branchName;
    public Integer branchType;
    public String city;
    public String cityName;
    public String county;
    public String countyName;
    public Object createTime;
    public Object createUserId;
    public Integer id;
    public Object ids;
    public Integer isDel;
    public String logoImg;
    /**
     * other has no default here, unlike HomeBean, so it is null until assigned and must be checked
     * before use.
     */
    public OtherBean other;
    public String province;
    public String provinceName;
    public String regionName;
    public Integer saasId;
    public String trainIdBranchId;
    public Object updateTime;
    public Object updateTimeE;
    public Object updateTimeS;
    public Object updateUserId;

    public static class OtherBean {

        public String address;
        public String branchName;
        public String city;
        public String cityName;
        public String county;
        public String countyName;
        public String description;
        public String employmentNum;
        public String enterpriseScale;
        public String enterpriseType;
        /**
         * industryField and jobRecommend are List<?>, so their elements can only be read as Object
         * and nothing can be added to them through this type.
         */
        public List<?> industryField;
        public List<String> industryFieldLabel;
        public List<String> interestLabel;
        public List<?> jobRecommend;
        public List<String> keywordTag;
        public String logoImg;
        public List<String> popularMajor;
        public List<String> popularMajorLabel;
        public List<String> professionalBuild;
        public String province;
        public String provinceName;
        /**
         * qualificationHonor holds strings here, while credentials and schoolEnterprise hold
         * CredentialsBean pairs. HomeBean types the same names the other way round, so data cannot
         * move between the two classes field by field.
         */
        public List<String> qualificationHonor;
        public List<CredentialsBean> credentials;
        public List<CredentialsBean> schoolEnterprise;
        public String serviceArea;
        public List<String> seniorYear;
        public List<String> serviceAdvantage;
        public Object serviceOrientation;

        public static class CredentialsBean {

            public String url;
            public String title;
        }
    }
}
