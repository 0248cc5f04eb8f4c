/*
 * Holds no data; the class alone signals the refresh request.
 */
package com.teltevex.vep.bean.event;

public class RefreshVideoEvent {//刷新视频
    public RefreshVideoEvent() {
    }
}
