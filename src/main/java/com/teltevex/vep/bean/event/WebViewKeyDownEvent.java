/*
 * Carries one onKeyDown flag set at construction; unlike a constructor-only event it also has a
 * setter, so the flag can change afterwards.
 */
package com.teltevex.vep.bean.event;

public class WebViewKeyDownEvent {


    public boolean onKeyDown;

    public WebViewKeyDownEvent(boolean onKeyDown) {
        this.onKeyDown = onKeyDown;
    }

    public boolean isOnKeyDown() {
        return onKeyDown;
    }

    public void setOnKeyDown(boolean onKeyDown) {
        this.onKeyDown = onKeyDown;
    }
}
