/*
 * Groups nation names under one section name, with NationName wrapping a single name. The
 * accessors store and return the list itself without copying, so callers share one instance.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class NationBean {

    public String sectionName;
    public List<NationName> nations;

    public List<NationName> getNations() {
        return nations;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setNations(List<NationName> nations) {
        this.nations = nations;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }


    public static class NationName{

        public String name;
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
