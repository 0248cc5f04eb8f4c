package app.util;

import android.util.Log;
import android.widget.Toast;

import com.teltevex.vep.application.MyApplication;

/**
 * Opens the customer-service chat. The chat runs in a third-party chat service that this build
 * does not have, so this is its plain stand-in: the request is logged and the user is told the
 * chat named title can't be opened.
 */
public class ChatLauncher {

    private static final String TAG = "ChatLauncher";

    /**
     * Asks for the chat named title (a service line such as the course consultant).
     */
    public static void startChat(String title) {
        Log.i(TAG, "chat requested: " + title);
        Toast.makeText(MyApplication.getAppContext(), title + "：在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
