/*
 * Stand-in for the chat screen of the customer-service chat SDK (com.m7.imkfsdk; the tree keeps only
 * its resource ids). The SDK and its chat server are not on this machine, so no agent answers: the
 * screen shows the service line the app asked for and the signed-in user, and the user's own
 * messages appear in the list as they are sent; an empty message is refused.
 */
package com.m7.imkfsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class KfChatActivity extends Activity {

    /** The title of the chat (the service line the app asks for). */
    public static final String EXTRA_TITLE = "title";
    /** The signed-in user who chats. */
    public static final String EXTRA_USER = "user";

    public TextView titleView;
    public TextView userView;
    public ListView messageList;
    public EditText input;
    public TextView sendButton;
    public ArrayAdapter<String> messages;

    private String user;

    /** Opens the chat named title for user; from a context that is no activity, in a new task. */
    public static void start(Context context, String title, String user) {
        Intent intent = new Intent(context, KfChatActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_USER, user);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ykfsdk_kf_chat);
        user = getIntent().getStringExtra(EXTRA_USER);
        titleView = findViewById(R.id.ykf_chat_title);
        userView = findViewById(R.id.ykf_chat_user);
        messageList = findViewById(R.id.ykf_chat_list);
        input = findViewById(R.id.ykf_chat_input);
        sendButton = findViewById(R.id.ykf_chat_send);
        titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
        userView.setText("访客：" + user);
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        messageList.setAdapter(messages);
        messageList.setEmptyView(findViewById(R.id.ykf_chat_empty));
        findViewById(R.id.ykf_chat_back).setOnClickListener(v -> finish());
        sendButton.setOnClickListener(v -> send());
    }

    /** Sends the typed message: it joins the list under the user's name and the input clears. */
    public void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "不能发送空白消息", Toast.LENGTH_SHORT).show();
            return;
        }
        messages.add(user + "：" + text);
        input.setText("");
        messageList.setSelection(messages.getCount() - 1);
    }
}
