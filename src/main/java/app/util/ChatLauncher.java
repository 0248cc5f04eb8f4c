package app.util;

import android.util.Log;

import com.m7.imkfsdk.KfChatActivity;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.application.MyApplication;

/**
 * Opens the customer-service chat, the chat SDK's screen, for the signed-in user.
 */
public class ChatLauncher {

    private static final String TAG = "ChatLauncher";

    /**
     * Opens the chat named title (a service line such as the course consultant) for the signed-in
     * user, known by the phone number of the login.
     */
    public static void startChat(String title) {
        Log.i(TAG, "chat requested: " + title);
        KfChatActivity.start(MyApplication.getAppContext(), title, NetUtil.getUserPhone());
    }
}
