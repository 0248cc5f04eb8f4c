package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent TPNS push SDK, a push service this host does not have: a notification
 * that was shown.
 */
public class XGPushShowedResult {
    public final long msgId;
    public final String title;
    public final String content;
    public final int pushChannel;

    public XGPushShowedResult(long msgId, String title, String content, int pushChannel) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.pushChannel = pushChannel;
    }

    /** Which channel delivered it (the push service's own or a phone maker's). */
    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", pushChannel=" + pushChannel + "]";
    }
}
