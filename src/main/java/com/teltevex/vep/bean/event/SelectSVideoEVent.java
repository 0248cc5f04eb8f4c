package com.teltevex.vep.bean.event;

/**
 * Posted when the circle page switches tabs: select is true when the short-video tab is shown and
 * false for any other tab.
 */
public class SelectSVideoEVent {

    public boolean select;

    public SelectSVideoEVent(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
