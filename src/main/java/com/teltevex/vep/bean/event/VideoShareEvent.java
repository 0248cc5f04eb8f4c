/*
 * A state-free event; only the class identity is meaningful.
 */
package com.teltevex.vep.bean.event;

public class VideoShareEvent {//刷新视屏
    public VideoShareEvent() {
    }
}
