/*
 * Empty event type; constructing and delivering one is the entire signal.
 */
package com.teltevex.vep.bean.event;

public class JunpLiveListEvent {//跳转到直播列表
    public JunpLiveListEvent() {
    }
}
