/*
 * Supplies a fixed list of five selectable identity kinds, each with a display name, a numeric id
 * and a userId string.
 */
package com.teltevex.vep.bean;

import java.util.ArrayList;
import java.util.List;

public class SelectIdBean {
    public String name ;
    public String userId;
    public  int id ;

    /**
     * Builds a new list on every call in the id order 5, 6, 4, 3, 0. Ids 6 and 3 carry the same
     * userId, so a lookup by userId alone finds whichever comes first.
     */
    public static List<SelectIdBean> getSelectIdDate() {
        List<SelectIdBean> list = new ArrayList<>();
        SelectIdBean item = new SelectIdBean();
        item.id = 5;
        item.name = "行业协会";
        item.userId = "220311172705723";
        list.add(item);
        SelectIdBean item1 = new SelectIdBean();
        item1.id = 6;
        item1.name = "院校";
        item1.userId = "220311172733635";
        list.add(item1);
        SelectIdBean item2 = new SelectIdBean();
        item2.id = 4;
        item2.name = "企业";
        item2.userId = "220311172917341";
        list.add(item2);
        SelectIdBean item3 = new SelectIdBean();
        item3.id = 3;
        item3.name = "教培机构";
        item3.userId = "220311172733635";
        list.add(item3);
        SelectIdBean item4 = new SelectIdBean();
        item4.id = 0;
        item4.name = "个人";
        item4.userId = "220311172757641";
        list.add(item4);
        return list;
    }

}
