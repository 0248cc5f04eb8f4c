/*
 * Carries an int index fixed at construction, with no range check applied.
 */
package com.teltevex.vep.bean.event;

public class StudyCourseFragmentEvent {

    public int index;

    public StudyCourseFragmentEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
