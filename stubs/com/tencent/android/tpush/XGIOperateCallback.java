package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent TPNS push SDK, a push service this host does not have: the result of a
 * push operation such as registration.
 */
public interface XGIOperateCallback {

    /** The operation worked; for registration data is the device token. */
    void onSuccess(Object data, int flag);

    /** The operation failed with this code and message. */
    void onFail(Object data, int errCode, String msg);
}
