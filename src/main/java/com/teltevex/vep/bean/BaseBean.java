package com.teltevex.vep.bean;

/**
 * The server's reply envelope {code, message, success, data}. Code 0 is success; 303, 403 and
 * 10000 mean the login has expired (see ResponseCallback). Gson fills the public fields from the
 * JSON keys of the same names; a key the reply leaves out keeps its default (0, null, false).
 *
 * @param <T> the type Gson maps the data member to; a raw BaseBean gets Gson's plain types
 *            (String, Double, Boolean, Map or List).
 */
public class BaseBean<T> {

    public int code;
    public String message;
    public boolean success;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", data=" + data +
                '}';
    }
}
