/*
 * Carries one filter name string, stored as given, null included.
 */
package com.teltevex.vep.bean.event;

public class CourseFilterEvent {


    public String name;

    public CourseFilterEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
