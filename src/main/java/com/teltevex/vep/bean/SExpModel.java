/*
 * Wraps a value with the moment it was made and a lifetime in milliseconds; the constructor stamps
 * createTime from the current clock.
 */
package com.teltevex.vep.bean;

import java.io.Serializable;

public final class SExpModel implements Serializable {

    public static final long serialVersionUID = -4724183649515926526L;

    public SExpModel(Object value, long millis) {
        this.value = value;
        this.createTime = System.currentTimeMillis();
        this.expireMills = millis;
    }

    public Object value;
    public long createTime;
    public long expireMills = -1;
}
