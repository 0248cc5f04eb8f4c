package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent TPNS push SDK, a push service this host does not have: what the user did
 * with a notification.
 */
public class XGPushClickedResult {
    public final long msgId;
    public final String title;
    public final String content;
    public final String customContent;
    public final String activityName;
    public final int actionType;
    public final int notificationActionType;

    public XGPushClickedResult(long msgId, String title, String content, String customContent,
                               String activityName, int actionType, int notificationActionType) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.activityName = activityName;
        this.actionType = actionType;
        this.notificationActionType = notificationActionType;
    }

    /** What was done: the type of NotificationAction.clicked or .delete. */
    public int getActionType() {
        return actionType;
    }

    /** What a click opens, as the sender set it (1 opens the app). */
    public int getNotificationActionType() {
        return notificationActionType;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The screen a click opens. */
    public String getActivityName() {
        return activityName;
    }

    /** The sender's own key-value data, as JSON text; null when none was sent. */
    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", activityName=" + activityName + ", actionType=" + actionType + "]";
    }
}
