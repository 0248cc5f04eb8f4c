/*
 * Carries one isFinished flag set in the constructor, with no setter.
 */
package com.teltevex.vep.bean.event;

public class WebViewFinishedEvent {
    public boolean isFinished;

    public WebViewFinishedEvent(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public boolean isFinished() {
        return isFinished;
    }
}
