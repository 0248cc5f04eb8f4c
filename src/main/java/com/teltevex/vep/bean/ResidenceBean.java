package com.teltevex.vep.bean;

import java.util.Arrays;
import java.util.List;

public class ResidenceBean {
    // 名称、标签、前景色、背景图、"下一步"图标、入驻类型
    public static List<ResidenceBean> beans = Arrays.asList(
            new ResidenceBean("企业入驻", "去申请", 2131099750,2131624261, 2131624262,  4),
            new ResidenceBean("政府及协会入驻", "去申请", 2131099809,2131624263, 2131624264,  5),
            new ResidenceBean("教培方入驻", "去申请", 2131099771,2131624265, 2131624266, 3),
            new ResidenceBean("院校方入驻", "去申请", 2131099835,2131624267, 2131624268,  6),
            new ResidenceBean("大国工匠入驻", "去申请", 2131099832,2131624269, 2131624270,  12)
    );
    public String name;
    public String tags;
    public int frontColor;
    public int imageBgId;
    public int imageNextId;
    public int enterType;

    /**
     * Arguments follow the order of the comment above: name, tag, color, background, next icon,
     * entry type.
     */
    public ResidenceBean(String name, String tags, int frontColor, int imageBgId, int imageNextId, int enterType) {
        this.name = name;
        this.tags = tags;
        this.frontColor = frontColor;
        this.imageBgId = imageBgId;
        this.imageNextId = imageNextId;
        this.enterType = enterType;
    }
}
