package com.teltevex.vep.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.KfChatActivity;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.util.ActivityUtils;

/** J36: the Mine tab fills its header and counts from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    private static MineFragment show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static int unread(Map<String, Object> user) {
        int n = 0;
        for (Object m : (List<Object>) user.get("messages")) {
            if (((Number) ((Map<String, Object>) m).get("readStatus")).intValue() == 0) n++;
        }
        return n;
    }

    @Test
    public void signedInUserSeesNameCountsUnreadAndSettlementStatus() {
        MineSession.signIn();
        Map<String, Object> user = MineSession.user(StubBackend.ACCOUNT);
        MineFragment mine = show();

        assertEquals(user.get("nickname"), mine.tvUserName.getText().toString());
        assertEquals(View.VISIBLE, mine.imageRealTag.getVisibility());
        String follows = String.valueOf(((List<?>) user.get("follows")).size());
        assertTrue(StubBackend.await(() -> follows.equals(mine.tvFollowCount.getText().toString())));
        String unread = String.valueOf(unread(user));
        assertTrue(StubBackend.await(() -> unread.equals(mine.tvMeassageCount.getText().toString())));
        assertEquals(View.VISIBLE, mine.tvMeassageCount.getVisibility());
        // The settlement type (0) refetches the status; the user's identity is not "-3" (settled).
        assertTrue(StubBackend.await(() -> "尚未完成入驻".equals(mine.tvSiteCount.getText().toString())));
        assertEquals(String.valueOf(user.get("loginIdentity")), mine.siteStatus);
    }

    @Test
    public void couponEntryOpensTheWebPageWhileTheNativeSwitchIsOff() {
        MineSession.signIn();
        MineFragment mine = show();
        MineSession.click(mine.getView().findViewById(R.id.ll_coupon_layout));
        assertTrue(StubBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("couponPage"));
    }

    /** J20: the service entry opens the chat on the app's service line, where the user's messages show. */
    @Test
    public void serviceEntryOpensTheChatWhereTheUsersMessagesShow() {
        MineSession.signIn();
        MineFragment mine = show();
        MineSession.click(mine.getView().findViewById(R.id.ll_kf_layout));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KfChatActivity.class.getName(), started.getComponent().getClassName());
        KfChatActivity chat = Robolectric.buildActivity(KfChatActivity.class, started).setup().get();
        assertEquals(mine.getString(R.string.nim_kf_id), chat.titleView.getText().toString());
        assertTrue(chat.userView.getText().toString().contains(StubBackend.ACCOUNT));

        chat.input.setText("  ");
        StubBackend.tap(chat.sendButton);
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.messages.getCount());

        chat.input.setText("课程怎么报名？");
        StubBackend.tap(chat.sendButton);
        assertEquals(1, chat.messages.getCount());
        assertTrue(chat.messages.getItem(0).endsWith("课程怎么报名？"));
        assertEquals("", chat.input.getText().toString());
    }

    /** J14: a verified user's real-name entry opens the result page with their name and ID number. */
    @Test
    public void certificationOfAVerifiedUserShowsTheirIdNumber() {
        MineSession.signIn();
        Map<String, Object> user = MineSession.user(StubBackend.ACCOUNT);
        MineFragment mine = show();
        MineSession.click(mine.getView().findViewById(R.id.rl_certification));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationCompleteActivity.class.getName(), started.getComponent().getClassName());
        AuthenticationCompleteActivity done = Robolectric.buildActivity(AuthenticationCompleteActivity.class, started).setup().get();
        assertEquals(user.get("name"), done.mAuthenticationNameTv.getText().toString());
        assertEquals(user.get("idCardNo"), done.mAuthenticationIDNumberTv.getText().toString());
    }

    @Test
    public void guestSeesTheTouristHeaderAndEmptyCounts() {
        MineSession.signIn();
        ActivityUtils.clearUserInfo();
        MineFragment mine = show();
        assertEquals(mine.getString(R.string.tourist), mine.tvUserName.getText().toString());
        assertEquals(View.GONE, mine.imageRealTag.getVisibility());
        assertEquals(mine.getString(R.string.ess), mine.tvFollowCount.getText().toString());
        assertEquals(View.GONE, mine.llFanLayout.getVisibility());
    }

    @Test
    public void settledStatusKeepsTheNotSettledHintHiddenAndCountsAbbreviateFromTenThousand() {
        MineSession.signIn();
        MineFragment mine = show();
        StubBackend.await(() -> mine.siteStatus != null);
        mine.tvSiteCount.setVisibility(View.GONE);
        mine.showStatus("-3");
        assertEquals(View.GONE, mine.tvSiteCount.getVisibility());
        mine.showStatus("0");
        assertEquals(View.VISIBLE, mine.tvSiteCount.getVisibility());

        assertEquals("9999", mine.formatCount(9999));
        assertTrue(!"10000".equals(mine.formatCount(10000)));
    }
}
