package com.teltevex.vep.bean;

/**
 * The reply the app hands a web page through the JS bridge, serialized by Gson to
 * {code, msg, name, content}: code "0" is success, name/code also carry a chosen city, content
 * any payload. Fields never set are left out of the JSON.
 */
public class RegisterHandlerBean {

    public String code;
    public String msg;
    public String name;
    public Object content;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
