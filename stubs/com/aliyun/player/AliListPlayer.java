package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.StsInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's list player, a video player this host does not have: an
 * {@link AliPlayer} that keeps the list's videos by uid and moves between them.
 */
public class AliListPlayer extends AliPlayer {
    private final Map<String, String> vidsByUid = new HashMap<>();

    public AliListPlayer(Context context) {
        super(context);
    }

    /** Adds a video to the list under the uid that moveTo names it by; a second add for a uid replaces it. */
    public void addVid(String vid, String uid) {
        vidsByUid.put(uid, vid);
    }

    /**
     * Switches to the video added under this uid and prepares it (onPrepared, posted). An unknown
     * uid, or credentials without an access key id, report an error.
     */
    public void moveTo(String uid, StsInfo stsInfo) {
        if (uid == null || !vidsByUid.containsKey(uid)) {
            setSource(null, null);
            fail(ErrorCode.ERROR_NO_SOURCE, "no video added under uid " + uid);
            return;
        }
        boolean complete = stsInfo != null && stsInfo.accessKeyId != null && !stsInfo.accessKeyId.isEmpty();
        setSource("video " + vidsByUid.get(uid) + " (uid " + uid + ")", complete ? null : "no STS credentials");
        prepare();
    }

    /** Ends the player and drops the list. */
    @Override
    public void release() {
        super.release();
        vidsByUid.clear();
    }
}
