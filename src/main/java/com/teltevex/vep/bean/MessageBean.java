/*
 * Holds unread counts, overall and per business category, and maps each category name to an icon
 * resource for display.
 */
package com.teltevex.vep.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.teltevex.vep.R;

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
        // Builds a new raw HashMap on each call, so a caller may change it without affecting
        // others; get on an unknown name returns null, and values come back as Object and need an
        // Integer cast.
        Map dataType = new HashMap();
        dataType.put("站内信", R.mipmap.msg_type_10_icon);
        dataType.put("课程咨询", R.mipmap.msg_type_11_icon);
        dataType.put("订单及推广收益", R.mipmap.msg_type_1_icon);
        dataType.put("院校报名",R.mipmap.msg_type_2_icon);
        dataType.put("就业应聘",R.mipmap.msg_type_3_icon);
        dataType.put("学习提醒",R.mipmap.msg_type_4_icon);
        dataType.put("入驻申请",R.mipmap.msg_type_5_icon);
        dataType.put("互动消息",R.mipmap.msg_type_6_icon);
        dataType.put("系统通知",R.mipmap.msg_type_7_icon);
        dataType.put("订单交易",R.mipmap.msg_type_8_icon);
        dataType.put("招投标",R.mipmap.msg_type_9_icon);
        return dataType;
    }
}
