/*
 * Carries one flag set at construction; with no setter, only the public field can change it.
 */
package com.teltevex.vep.bean.event;

public class FathersDayEvent {

    public boolean isFathersDay;

    public FathersDayEvent(boolean isFathersDay) {
        this.isFathersDay = isFathersDay;
    }

    public boolean isFathersDay() {
        return isFathersDay;
    }
}
