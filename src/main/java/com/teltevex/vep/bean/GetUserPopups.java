/*
 * Holds a response envelope whose data is a list of strings.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class GetUserPopups {

    public Boolean success;
    public Integer code;
    public String message;
    public List<String> data;
}
