package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent TPNS push SDK, a push service this host does not have: the result of a
 * registration, as the push receiver gets it.
 */
public class XGPushRegisterResult {
    public final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    /** The device token. */
    public String getToken() {
        return token;
    }
}
