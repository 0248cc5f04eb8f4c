/*
 * Wraps a single string field, content, which is null until assigned.
 */
package com.teltevex.vep.bean;

public  class TalentsBean {

    public String content;
}
