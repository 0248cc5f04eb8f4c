/*
 * Builds the body of an activation report: three preset header strings and a list of user entries
 * that starts empty until items are added.
 */
package com.teltevex.vep.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * vivo渠道，激活之后，上报
 */
public class VivoBehaviorUploadBeans {
    public String srcType="app";
    public String pkgName="com.teltevex.vep";
    /**
     * 由 vivo 分配的激活事件的 ID
     */
    public String srcId="ds-xxxxxxxxxxxxxx";
    public List<ListBean> dataList=new ArrayList<ListBean>();

    /**
     * One entry; its cvTime is fixed as a decimal millisecond string when the entry is
     * constructed, not when the report is sent.
     */
    public static class ListBean {

        /**
         * 用户 ID
         */
        public String userId;
        /**
         * 用户 ID 类型
         */
        public String userIdType="OAID";
        /**
         * REGISTER: 激活
         */
        public String cvType="REGISTER";
        /**
         * 用户行为发生时间，毫秒级时间戳
         */
        public String cvTime=""+System.currentTimeMillis();
    }
}
