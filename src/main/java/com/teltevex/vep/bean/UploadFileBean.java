/*
 * Wraps a code, a string list, a message and a success flag; the data and message getters hide
 * nulls that the fields themselves can still hold.
 */
package com.teltevex.vep.bean;

import java.util.ArrayList;
import java.util.List;

public class UploadFileBean {

    public Integer code;
    public List<String> data;
    public String message;
    public boolean success;

    /**
     * Stores message as given, so a null passed here stays null, unlike setMessage, which turns
     * null into an empty string.
     */
    public UploadFileBean(Integer code, List<String> data, String message, boolean success) {
        this.code = code;
        this.data = data;
        this.message = message;
        this.success = success;
    }

    public Integer getCode() {
        return code;
    }

    public List<String> getData() {
        // On null, returns a new empty list that is not stored, so items added to it are lost.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Prints the raw fields rather than the getters, so a null data or message appears as null.
     */
    @Override
    public String toString() {
        return "UploadFileBean{" +
               "code=" + code +
               ", data=" + data +
               ", message='" + message + '\'' +
               ", success=" + success +
               '}';
    }
}
