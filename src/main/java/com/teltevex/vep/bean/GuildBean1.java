/*
 * Pairs an answer string with a selection flag that starts false.
 */
package com.teltevex.vep.bean;

public class GuildBean1 {

    public String answer;
    public boolean isSelect;
}
