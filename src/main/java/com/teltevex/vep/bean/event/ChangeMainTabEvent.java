/*
 * Carries a tab index set once in the constructor and stored with no range check.
 */
package com.teltevex.vep.bean.event;

/**
 * 切换底部Tab
 */
public class ChangeMainTabEvent {


    public ChangeMainTabEvent(int mTabIndex) {
        this.mTabIndex = mTabIndex;
    }

    public int mTabIndex;

    public int getmTabIndex() {
        return mTabIndex;
    }


}
