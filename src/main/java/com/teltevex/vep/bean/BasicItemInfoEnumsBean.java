package com.teltevex.vep.bean;

/**
 * One choice of a bottom picker: the code handed back to the listener and the text shown. The
 * picker's cancel row is built with code -1.
 */
public class BasicItemInfoEnumsBean {

    public int code;
    public String name;

    public BasicItemInfoEnumsBean(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }
}
