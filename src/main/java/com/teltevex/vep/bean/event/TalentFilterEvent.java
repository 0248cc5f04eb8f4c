/*
 * Carries filter choices: salary, experience and education as strings, and workBenefits as a raw
 * List with no element type, so elements must be cast when read. No getters exist, so the fields
 * are read directly.
 */
package com.teltevex.vep.bean.event;

import java.util.List;

public class TalentFilterEvent {

    public String salary;
    public List workBenefits;
    public String experienceType;
    public String educationType;

    public TalentFilterEvent(String salary, List workBenefits, String experienceType, String educationType) {
        this.salary = salary;
        this.workBenefits = workBenefits;
        this.experienceType = experienceType;
        this.educationType = educationType;
    }
}
