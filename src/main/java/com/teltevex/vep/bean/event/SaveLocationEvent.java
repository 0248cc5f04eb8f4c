package com.teltevex.vep.bean.event;

/**
 * Posted when the user picks a city: its name, shown by the receivers, and its code ("0000" for
 * the whole country), sent with their requests.
 */
public class SaveLocationEvent {

    public String name;
    public String code;

    public SaveLocationEvent(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
