package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's BridgeHandler: native code registered on a {@link BridgeWebView} under a
 * name, called when the page calls that name.
 */
public interface BridgeHandler {

    /**
     * @param data     the data the page sent (text; an object sent by the page arrives as JSON)
     * @param function answers the page; the page's callback gets what is passed to it
     */
    void handler(String data, CallBackFunction function);
}
