package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's CallBackFunction: the answer to one call from the page.
 */
public interface CallBackFunction {

    /** Sends data to the page's callback; a page call made without a callback ignores it. */
    void onCallBack(String data);
}
