package com.teltevex.vep.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltevex.vep.R;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.MessageBean;
import com.teltevex.vep.bean.MessageListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The native message centre against the stand-in's messages of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MessageActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    private MessageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        intent.putExtra("title", "消息");
        intent.putExtra("type", "1");
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    private MessageBean.DataListBean category(MessageActivity screen, String bizCode) {
        for (MessageBean.DataListBean c : screen.typeAdapter.getData()) {
            if (bizCode.equals(c.bizCode)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void openingACategoryListsItsMessagesAndReadsThemAll() {
        MessageActivity screen = open();
        assertTrue(StubBackend.await(() -> screen.typeAdapter.getData().size() == 3));
        MessageBean.DataListBean first = category(screen, "1");
        assertTrue(first.unreadCount > 0);

        // Each category row shows its name and its unread line; a tap on the row opens it.
        View row = screen.recyclerView.findViewHolderForAdapterPosition(screen.typeAdapter.getData().indexOf(first)).itemView;
        TextView unread = row.findViewById(R.id.des_content_tv);
        StubBackend.assertShows(unread);
        assertEquals("您当前有" + first.unreadCount + "个未读消息", unread.getText().toString());
        StubBackend.tap(row);
        assertTrue(StubBackend.await(() -> screen.messageAdapter.getData().size() > 0));
        for (MessageListBean.ListBean m : screen.messageAdapter.getData()) {
            assertEquals("1", m.bizCode);
        }

        // Back shows the categories again, loaded afresh: category 1 is read, the others are not.
        screen.onBackPressed();
        assertNull(screen.openCategory);
        assertTrue(StubBackend.await(() -> category(screen, "1") != null && category(screen, "1").unreadCount == 0));
        assertTrue(category(screen, "2").unreadCount > 0);
    }
}
