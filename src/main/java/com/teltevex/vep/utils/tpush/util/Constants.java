package com.teltevex.vep.utils.tpush.util;

/**
 * Constants of the push (TPNS) setup.
 */
public class Constants {

    /**
     * The push service's regional clusters: the server suffix (the XG_SERVER_SUFFIX meta-data) of
     * each and the three digits an app's access id starts with when it is registered there.
     */
    public enum DomainAccessIdMatchEnum {
        GUANGZHOU("tpns.tencent.com", "150"),
        SHANGHAI("tpns.sh.tencent.com", "151"),
        HONGKONG("tpns.hk.tencent.com", "152"),
        SINGAPORE("tpns.sgp.tencent.com", "153");

        public final String domain;
        public final String accessIdPrefix;

        DomainAccessIdMatchEnum(String domain, String accessIdPrefix) {
            this.domain = domain;
            this.accessIdPrefix = accessIdPrefix;
        }

        /**
         * The access id prefix of the cluster whose suffix is serverSuffix (case ignored); null
         * for an unknown or null suffix.
         */
        public static String matcher(String serverSuffix) {
            if (serverSuffix == null) {
                return null;
            }
            for (DomainAccessIdMatchEnum cluster : values()) {
                if (cluster.domain.equalsIgnoreCase(serverSuffix.trim())) {
                    return cluster.accessIdPrefix;
                }
            }
            return null;
        }
    }
}
