package com.teltevex.vep.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageBean {
    public Integer siteUnreadCount;
    public Integer msgUnreadCount;
    public List<DataListBean> dataList;

    public static class DataListBean {

        public String bizCode;
        public String bizCodeName;
        public Integer unreadCount;
    }
    // 消息分类名称 -> 图标资源id
    public static Map getDataType(){
        // A new HashMap on every call, so callers may change it. Keys must match the category name
        // exactly, and a name not listed maps to null.
        Map dataType = new HashMap();
        dataType.put("站内信", 2131624233);
        dataType.put("课程咨询", 2131624234);
        dataType.put("订单及推广收益", 2131624235);
        dataType.put("院校报名",2131624236);
        dataType.put("就业应聘",2131624237);
        dataType.put("学习提醒",2131624238);
        dataType.put("入驻申请",2131624239);
        dataType.put("互动消息",2131624240);
        dataType.put("系统通知",2131624241);
        dataType.put("订单交易",2131624242);
        dataType.put("招投标",2131624243);
        return dataType;
    }
}
