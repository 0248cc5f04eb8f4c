/*
 * Holds a site solution's configuration: identity and theme, a domain list, navigation menus,
 * website logo and title settings, and key-value frontend and solution config entries.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class GetSSidBean {

    public String solutionName;
    public Integer tenementId;
    public String theme;
    public String customizedTag;
    public SolutionInfoBean solutionInfo;
    public Integer platform;
    public Integer solutionId;
    public NavagationBean navagation;
    public WebsiteSettingBean websiteSetting;
    public Object pageHeader;
    public Object pageEnd;
    public Object pageHeaderSetting;
    public Object pageEndSetting;
    public Object pageBackgroundSetting;
    public Object internationalizationSetting;
    public Boolean solutionStatus;
    public List<FrontendConfigBean> frontendConfig;
    /**
     * These wildcard lists can be read, but nothing except null can be added, since their element
     * type is unknown here.
     */
    public List<?> pageUrlList;
    public List<?> noticeMessage;
    /**
     * solutionConfig shares FrontendConfigBean with frontendConfig, so both are lists of key,
     * value, desp and type strings.
     */
    public List<FrontendConfigBean> solutionConfig;


    public static class WebsiteSettingBean {

        public String websiteLogo;
        public String pageTitle;
        public String pageLogo;
    }

    public static class NavagationBean {
        public List<?> mainMenu;
        public List<?> bottomMenu;
    }
    public static class SolutionInfoBean {

        public Integer rid;
        public Integer branchId;
        public String defaultBranchId;
        public List<DomainBean> domain;

        public static class DomainBean {

            public String domain;
            /**
             * Spelled with an underscore, unlike the camel-case fields around it.
             */
            public Integer frontend_template_id;
        }
    }

    public static class FrontendConfigBean {

        public String key;
        public String value;
        public String desp;
        public String type;
    }
}
