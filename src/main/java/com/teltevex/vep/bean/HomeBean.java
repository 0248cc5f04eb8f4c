/*
 * Holds one profile record: top-level identity, location and audit fields plus an OtherBean with
 * addresses, descriptive strings and many label lists. Title and url pairs are kept as
 * CredentialsBean items. Nothing here syncs values that appear on both levels.
 */
package com.teltevex.vep.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {

    /**
     * branchName, logoImg, province, city and county appear both here and in OtherBean as separate
     * fields, so setting one copy leaves the other unchanged.
     */
    public Integer branchId;
    public String displayContent1; // 展示第一个简述
    public String displayContent2; // 展示第二个简述
    public String distance;
    public String name;
    public String avatar;
    public Integer branchType;
    public String city;
    public String county;
    public String createTime;
    public Integer createUserId;
    public Integer id;
    public Integer isDel;
    public String logoImg;
    public String branchName;
    public String province;
    public Integer saasId;
    public String updateTime;
    public Integer updateUserId;
    /**
     * other starts as an empty OtherBean, so its fields can be read without first checking other
     * for null.
     */
    public OtherBean other = new OtherBean();

    /**
     * keywordTag, seniorYear, credentials, jobRecommend, popularMajor, industryField,
     * schoolEnterprise and serviceAdvantage start as empty lists. interestLabel,
     * professionalBuild, qualificationHonor, industryFieldLabel and popularMajorLabel start null
     * and need a check.
     */
    public static class OtherBean {
        public String address;
        public String serviceArea;
        public Integer serviceOrientation;
        public List<String> keywordTag = new ArrayList<>();
        public List<String> seniorYear = new ArrayList<>();
        public List<CredentialsBean> credentials = new ArrayList<>();
        public List<String> interestLabel;
        /**
         * jobRecommend and qualificationHonor reuse the title and url pair of CredentialsBean
         * rather than plain strings.
         */
        public List<CredentialsBean> jobRecommend = new ArrayList<>();
        public List<String> popularMajor = new ArrayList<>();
        public List<String> industryField = new ArrayList<>();
        public List<String> professionalBuild;
        public List<CredentialsBean> qualificationHonor;
        public List<String> industryFieldLabel;
        public List<String> popularMajorLabel;
        public List<String> schoolEnterprise = new ArrayList<>();
        public List<String> serviceAdvantage = new ArrayList<>();
        public String branchName;
        public String description;
        public String logoImg;
        public String enterpriseType;
        public String employmentNum;
        public String enterpriseScale;
        public String province;
        public String city;
        public String county;
        public String provinceName;

        public static class CredentialsBean {

            public String title;
            public String url;
        }
    }
}
