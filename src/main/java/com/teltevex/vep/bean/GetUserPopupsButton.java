/*
 * Holds one popup button: an action code, a description, an order and a URL.
 */
package com.teltevex.vep.bean;

public class GetUserPopupsButton {

    public Integer action;
    public String desc;
    public Integer order;
    public String url;
}
