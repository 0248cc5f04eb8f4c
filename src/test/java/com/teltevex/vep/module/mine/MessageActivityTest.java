/*
 * Opens the native message centre for the signed-in user and walks from the category list into one
 * category's messages, then out to a linked page and back to the categories. @Config sets a
 * phone-sized screen so that the RecyclerView lays out its rows. setUp gives the first category-1
 * message in StubServer's data a link, which the test then finds and opens.
 */
package com.teltevex.vep.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.MessageBean;
import com.teltevex.vep.bean.MessageListBean;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** The native message centre against the stand-in's messages of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MessageActivityTest {

    /**
     * A link under the example domain; the test only compares it against the url extra and never
     * loads it.
     */
    private static final String LINK = "https://news.example/course";

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
        // The first message of category 1 carries a link.
        for (Object m : (List<Object>) MineSession.user(StubBackend.ACCOUNT).get("messages")) {
            // The break makes only the first category-1 message carry the link.
            if ("1".equals(((Map<String, Object>) m).get("bizCode"))) {
                ((Map<String, Object>) m).put("msgUrl", LINK);
                break;
            }
        }
    }

    /**
     * Opens the screen with the title and type extras it reads.
     */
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
        // The backend's data yields three categories; the test waits for all of them before
        // choosing one.
        assertTrue(StubBackend.await(() -> screen.typeAdapter.getData().size() == 3));
        MessageBean.DataListBean first = category(screen, "1");
        // Category 1 must start with unread messages for the later check that opening it reads
        // them.
        assertTrue(first.unreadCount > 0);

        // Each category row shows its name and its unread line; a tap on the row opens it.
        View row = screen.recyclerView.findViewHolderForAdapterPosition(screen.typeAdapter.getData().indexOf(first)).itemView;
        // The unread line must be visible and must contain the category's unreadCount, for example
        // "您当前有3个未读消息" when three are unread.
        TextView unread = row.findViewById(R.id.des_content_tv);
        StubBackend.assertShows(unread);
        assertEquals("您当前有" + first.unreadCount + "个未读消息", unread.getText().toString());
        StubBackend.tap(row);
        // The tap swaps the same RecyclerView over to messageAdapter, and every message listed
        // belongs to category 1.
        assertTrue(StubBackend.await(() -> screen.messageAdapter.getData().size() > 0));
        for (MessageListBean.ListBean m : screen.messageAdapter.getData()) {
            assertEquals("1", m.bizCode);
        }
        // The message with a link opens it from its 查看详情.
        int linked = -1;
        // The last matching index wins; if no message carries LINK, linked stays -1 and
        // MineSession.row fails on the missing holder.
        for (int i = 0; i < screen.messageAdapter.getData().size(); i++) {
            if (LINK.equals(screen.messageAdapter.getData().get(i).msgUrl)) linked = i;
        }
        // Taps the arrow of the linked row, not the row itself.
        StubBackend.tap(MineSession.row(screen.recyclerView, linked).findViewById(R.id.iv_arrow));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
        // The web page is given the message's link unchanged as its url extra.
        assertEquals(LINK, web.getStringExtra("url"));

        // Back shows the categories again, loaded afresh: category 1 is read, the others are not.
        screen.onBackPressed();
        // Back closes the open category instead of leaving the screen.
        assertNull(screen.openCategory);
        // The categories are fetched again, and only after that does category 1 read 0 unread;
        // category 2 was never opened, so it keeps its unread count.
        assertTrue(StubBackend.await(() -> category(screen, "1") != null && category(screen, "1").unreadCount == 0));
        assertTrue(category(screen, "2").unreadCount > 0);
    }
}
