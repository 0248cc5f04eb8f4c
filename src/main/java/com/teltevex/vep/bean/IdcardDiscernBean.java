/*
 * Carries the idcardNumber and name strings with getters and setters, and implements Serializable
 * so instances can pass through Java serialization.
 */
package com.teltevex.vep.bean;

import java.io.Serializable;

/**
 * 身份证ocr识别之后的一些信息。
 */

public class IdcardDiscernBean implements Serializable {
    public String idcardNumber;
    public String name;

    public String getIdcardNumber() {
        return idcardNumber;
    }

    public String getName() {
        return name;
    }

    public void setIdcardNumber(String idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
}
