/*
 * Carries one int position set by the constructor; no bounds are checked, so any int passes.
 */
package com.teltevex.vep.bean.event;

public class StudyFragmentShowEvent {//学习频道界面调整fragment为总课程
    public int position;

    public StudyFragmentShowEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
