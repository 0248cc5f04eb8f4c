/*
 * Data-free event class; the type itself conveys the meaning.
 */
package com.teltevex.vep.bean.event;

public class JunpVideoListEvent {//跳转到视频列表
    public JunpVideoListEvent() {
    }
}
