/*
 * Carries no fields; receiving an instance of this type is the whole message.
 */
package com.teltevex.vep.bean.event;

public class CloseHomeTwoLevelEvent {//关闭首页的二楼
    public CloseHomeTwoLevelEvent() {
    }
}
