package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent TPNS push SDK, a push service this host does not have: what the user did
 * with a notification, compared with XGPushClickedResult.getActionType().
 */
public enum NotificationAction {
    clicked(0),
    delete(1);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
