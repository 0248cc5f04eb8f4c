/*
 * Describes the display entries for each kind of residence application as a shared static list of
 * five fixed items. Each item has a name, tag text, colour and image resource ids, and an entry
 * type. The list comes from Arrays.asList, so elements can be replaced, but add or remove throws
 * UnsupportedOperationException.
 */
package com.teltevex.vep.bean;

import java.util.Arrays;
import java.util.List;
import com.teltevex.vep.R;

public class ResidenceBean {
    // 名称、标签、前景色、背景图、"下一步"图标、入驻类型
    public static List<ResidenceBean> beans = Arrays.asList(
            new ResidenceBean("企业入驻", "去申请", R.color.color_ff6700,R.mipmap.residence_bg_icon1, R.mipmap.residence_bg_icon1_next,  4),
            new ResidenceBean("政府及协会入驻", "去申请", R.color.residence_gov,R.mipmap.residence_bg_icon2, R.mipmap.residence_bg_icon2_next,  5),
            new ResidenceBean("教培方入驻", "去申请", R.color.residence_edu,R.mipmap.residence_bg_icon3, R.mipmap.residence_bg_icon3_next, 3),
            new ResidenceBean("院校方入驻", "去申请", R.color.residence_college,R.mipmap.residence_bg_icon4, R.mipmap.residence_bg_icon4_next,  6),
            new ResidenceBean("大国工匠入驻", "去申请", R.color.residence_craftsman,R.mipmap.residence_bg_icon5, R.mipmap.residence_bg_icon5_next,  12)
    );
    public String name;
    public String tags;
    public int frontColor;
    public int imageBgId;
    public int imageNextId;
    /**
     * Values in the list run 4, 5, 3, 6, 12, out of step with list position, so look an entry up
     * by this value rather than by index.
     */
    public int enterType;

    public ResidenceBean(String name, String tags, int frontColor, int imageBgId, int imageNextId, int enterType) {
        this.name = name;
        this.tags = tags;
        this.frontColor = frontColor;
        this.imageBgId = imageBgId;
        this.imageNextId = imageNextId;
        this.enterType = enterType;
    }
}
