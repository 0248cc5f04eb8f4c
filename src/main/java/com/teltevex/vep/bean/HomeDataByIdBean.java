/*
 * Nests one data object inside a dataDto wrapper and groups link entries under association,
 * branch, industry and platform lists. Each entry holds an image, a title, a url and a login flag.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeDataByIdBean {

    public DataDtoBean dataDto;

    public static class DataDtoBean {

        public DataBean data;

        public static class DataBean {
            public List<AssociationBean> association;
            /**
             * branch is a list of lists, so its entries come in groups, and the type sets no limit
             * on how many groups or entries there are.
             */
            public List<List<BranchBean>> branch;
            public List<AssociationBean> industry;
            public List<AssociationBean> platform;

            public static class AssociationBean {

                public String image;
                public String title;
                public String url;
                /**
                 * needLogin starts false, so an entry whose value is never set reads as not
                 * needing login.
                 */
                public Boolean needLogin = false;
            }

            public static class BranchBean {

                public String image;
                public String keywords;
                public String title;
                public String url;
                public Boolean needLogin = false;
            }
        }
    }
}
