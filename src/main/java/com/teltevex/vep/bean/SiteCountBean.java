/*
 * Response envelope with code, message, success flag and an Integer data value.
 */
package com.teltevex.vep.bean;

public class SiteCountBean {

    public Integer code;
    public String message;
    public Integer data;
    public Boolean success;

}
