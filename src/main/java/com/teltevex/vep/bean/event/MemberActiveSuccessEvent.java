/*
 * Stateless event class; its arrival alone is the message.
 */
package com.teltevex.vep.bean.event;

public class MemberActiveSuccessEvent {
    public MemberActiveSuccessEvent() {
    }
}
