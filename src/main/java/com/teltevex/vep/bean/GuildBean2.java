/*
 * Holds the same two fields as GuildBean1, an answer and a flag that starts false, as a separate
 * type.
 */
package com.teltevex.vep.bean;

public class GuildBean2 {

    public String answer;
    public boolean isSelect;
}
