/*
 * Marker class without state; delivering it is the whole notice.
 */
package com.teltevex.vep.bean.event;

public class UpdateUserInterestTag {//刷新推荐选课
    public UpdateUserInterestTag() {
    }
}
