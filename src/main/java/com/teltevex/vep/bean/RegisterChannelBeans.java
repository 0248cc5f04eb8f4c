/*
 * Nests a registration source as userSource.permotion, whose type starts fixed. Its oaid is read
 * from PrefsCache each time a PermotionBean is constructed.
 */
package com.teltevex.vep.bean;

import app.storage.PrefsCache;

public class RegisterChannelBeans {
    public UserSourceBean userSource;

    public static class UserSourceBean {
        public PermotionBean permotion;

        public static class PermotionBean {
            public String type= "应用市场推广";
            public String oaid= PrefsCache.getInstance().getString("oaid");
            public String value;

        }
    }
}
