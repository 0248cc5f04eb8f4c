/*
 * Carries one int index from the constructor, stored without bounds checks.
 */
package com.teltevex.vep.bean.event;

public class StudyCourseEvent {

    public int index;

    public StudyCourseEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
