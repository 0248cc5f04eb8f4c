/*
 * Carries one isHide flag fixed at construction and readable through isHide().
 */
package com.teltevex.vep.bean.event;

public class HomeOpenTwoLevelEvent {//显示或者隐藏主页下拉
    public boolean isHide;

    public HomeOpenTwoLevelEvent(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isHide() {
        return isHide;
    }
}
