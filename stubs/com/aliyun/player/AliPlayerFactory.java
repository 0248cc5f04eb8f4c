package com.aliyun.player;

import android.content.Context;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: makes players.
 */
public class AliPlayerFactory {

    /** A new player of one source at a time. */
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }

    /** A new list player. */
    public static AliListPlayer createAliListPlayer(Context context) {
        return new AliListPlayer(context);
    }
}
