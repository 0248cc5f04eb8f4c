/*
 * Hosts MineFragment in a bare FragmentActivity and checks its header, counts and entry taps
 * against the user's record in StubServer's data, for the default signed-in user, for another
 * account and for a guest. show is static and package-visible, so PersonalInfoActivityTest reuses
 * it. open clears earlier started screens, taps an entry and waits for the screen it starts, which
 * lets one test walk every entry in turn.
 */
package com.teltevex.vep.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.KfChatActivity;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.login.LoginActivity;
import com.teltevex.vep.module.mine.activity.FollowListActivity;
import com.teltevex.vep.module.mine.activity.PostersGeneratorActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.storage.PrefsCache;
import app.util.ActivityUtils;

/** The Mine tab fills its header and counts from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        // Each test then calls MineSession.signIn, which also caches the profile that the fragment
        // reads for its header.
        StubBackend.start();
    }

    /**
     * commitNow attaches the fragment synchronously, so its views exist when this returns.
     */
    static MineFragment show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Counts the user's messages whose readStatus is 0, the number the message badge should show.
     */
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

        // Name and the real-name tag come from the cached profile, so they hold without waiting.
        assertEquals(user.get("nickname"), mine.tvUserName.getText().toString());
        assertEquals(View.VISIBLE, mine.imageRealTag.getVisibility());
        // The follow and unread counts come from separate requests, so each is awaited until it
        // matches the record.
        String follows = String.valueOf(((List<?>) user.get("follows")).size());
        assertTrue(StubBackend.await(() -> follows.equals(mine.tvFollowCount.getText().toString())));
        String unread = String.valueOf(unread(user));
        assertTrue(StubBackend.await(() -> unread.equals(mine.tvMeassageCount.getText().toString())));
        assertEquals(View.VISIBLE, mine.tvMeassageCount.getVisibility());
        // The settlement type (0) refetches the status; the user's identity is not "-3" (settled).
        assertTrue(StubBackend.await(() -> "尚未完成入驻".equals(mine.tvSiteCount.getText().toString())));
        // siteStatus holds the user's loginIdentity as a string, which is what showStatus compares
        // against "-3".
        assertEquals(String.valueOf(user.get("loginIdentity")), mine.siteStatus);
    }

    /** The service entry opens the chat on the app's service line, where the user's messages show. */
    @Test
    public void serviceEntryOpensTheChatWhereTheUsersMessagesShow() {
        MineSession.signIn();
        MineFragment mine = show();
        // The service entry must start KfChatActivity; the test then builds that activity from the
        // started intent.
        StubBackend.tap(mine.getView().findViewById(R.id.ll_kf_layout));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KfChatActivity.class.getName(), started.getComponent().getClassName());
        KfChatActivity chat = Robolectric.buildActivity(KfChatActivity.class, started).setup().get();
        // The chat title is the nim_kf_id string, and the user line includes the signed-in
        // account.
        assertEquals(mine.getString(R.string.nim_kf_id), chat.titleView.getText().toString());
        assertTrue(chat.userView.getText().toString().contains(StubBackend.ACCOUNT));

        // Input made only of spaces is refused with a toast and adds nothing to the list.
        chat.input.setText("  ");
        StubBackend.tap(chat.sendButton);
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.messages.getCount());

        // A real message is appended as the only item, ending with the text typed, and the input
        // is cleared.
        chat.input.setText("课程怎么报名？");
        StubBackend.tap(chat.sendButton);
        assertEquals(1, chat.messages.getCount());
        assertTrue(chat.messages.getItem(0).endsWith("课程怎么报名？"));
        assertEquals("", chat.input.getText().toString());
    }

    /** A verified user's real-name entry opens the result page with their name and ID number. */
    @Test
    public void certificationOfAVerifiedUserShowsTheirIdNumber() {
        MineSession.signIn();
        Map<String, Object> user = MineSession.user(StubBackend.ACCOUNT);
        MineFragment mine = show();
        // For the default user the real-name entry goes straight to the completed page.
        StubBackend.tap(mine.getView().findViewById(R.id.rl_certification));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationCompleteActivity.class.getName(), started.getComponent().getClassName());
        AuthenticationCompleteActivity done = Robolectric.buildActivity(AuthenticationCompleteActivity.class, started).setup().get();
        // The completed page shows the record's name and ID number unchanged.
        assertEquals(user.get("name"), done.mAuthenticationNameTv.getText().toString());
        assertEquals(user.get("idCardNo"), done.mAuthenticationIDNumberTv.getText().toString());
    }

    /** Taps the entry as a user does and returns the screen it starts. */
    private static Intent open(MineFragment mine, int id) {
        // Clearing first stops an intent started by an earlier tap from being taken as this
        // entry's screen.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        // The await is needed because some entries start their screen only after a request is
        // answered; the message names the entry that opened nothing.
        StubBackend.tap(mine.getView().findViewById(id));
        assertTrue(mine.getResources().getResourceEntryName(id) + " opens nothing",
                StubBackend.await(() -> app.peekNextStartedActivity() != null));
        return app.getNextStartedActivity();
    }

    /** Each entry of the tab opens its screen, or the H5 page it names (native switches are off). */
    @Test
    public void eachEntryOpensItsScreenOrPage() {
        MineSession.signIn();
        // Fans open the teacher page on the site of the branch the user administers.
        MineFragment mine = show();
        // Each pair is an entry id and either the activity class it starts or the suffix the
        // CommWebActivity url must end with; for example, ll_coupon_layout must open a url ending
        // in couponPage.
        Object[][] entries = {
                {R.id.ll_header, PersonalInfoActivity.class}, {R.id.tv_user_info, PersonalInfoActivity.class},
                {R.id.user_name_tv, PersonalInfoActivity.class}, {R.id.iv_mine_setting, SettingActivity.class},
                {R.id.rl_certification, AuthenticationCompleteActivity.class}, {R.id.tv_set_interest, InterestActivity.class},
                {R.id.rl_tow_code, PostersGeneratorActivity.class}, {R.id.ll_follow_layout, FollowListActivity.class},
                {R.id.test_finClip, TestFinClipActivity.class}, {R.id.ll_fans_layout, "/famousTeacherDetail"},
                {R.id.ll_student_layout, "myStudy"}, {R.id.ll_exam_layout, "myExamToC"},
                {R.id.ll_certificate_layout, "myCertificateToC"}, {R.id.ll_order_layout, "orderList"},
                {R.id.ll_coupon_layout, "couponPage"}, {R.id.rl_presence_layout, "messageClassification?fromType=1"},
                {R.id.tv_meassage_count, "messageClassification?fromType=1"}, {R.id.rl_exchange_code, "exchangeCode"},
                {R.id.ll_resume_rl, "myResume"}, {R.id.ll_delivery_layout, "myDelivery"},
                {R.id.ll_hosting_layout, "myHosting"}, {R.id.tv_residence, "applyEnter"},
                {R.id.rl_site_statistics, "applyRecord"}, {R.id.rl_databoard, "craftsmanDataBoard"},
                {R.id.rl_partner_layout, "partnerCenter"},
        };
        // Waits for the message count to show before tapping, so the entries are tapped with the
        // signed-in data loaded.
        assertTrue(StubBackend.await(() -> mine.tvMeassageCount.getVisibility() == View.VISIBLE));
        for (Object[] entry : entries) {
            Intent next = open(mine, (int) entry[0]);
            String name = mine.getResources().getResourceEntryName((int) entry[0]);
            // Class entries are compared by the component's class name; string entries check that
            // CommWebActivity opened a url ending with the suffix.
            if (entry[1] instanceof Class) {
                assertEquals(name, ((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            } else {
                assertEquals(name, CommWebActivity.class.getName(), next.getComponent().getClassName());
                assertTrue(name + " opened " + next.getStringExtra("url"), next.getStringExtra("url").endsWith((String) entry[1]));
            }
        }
    }

    /** 粉丝 opens nothing for a user who administers no branch. */
    @Test
    public void fansOpenNothingForAUserWhoAdministersNoBranch() {
        MineSession.signIn();
        // Switches to the other account's token after the fragment's profile was cached for the
        // default user; the tap below then runs under that account.
        PrefsCache.getInstance().put("token", "tk-fixed-13800000002");
        MineFragment mine = show();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        StubBackend.tap(mine.getView().findViewById(R.id.ll_fans_layout));
        // The dispatcher's running-call count lets the wait below end only when no request is
        // still in flight.
        okhttp3.Dispatcher http = g.b.a.f().client.dispatcher();
        // Until the branch ids and the site they lead to have been answered and handled.
        assertTrue(StubBackend.await(() -> http.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()));
        // Once nothing is running and the main looper is idle, no screen was started, and null
        // confirms it.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void guestSeesTheTouristHeaderAndEmptyCountsAndIsSentToLogin() {
        MineSession.signIn();
        // Clearing the stored user turns the session into a guest one before the fragment is
        // shown.
        ActivityUtils.clearUserInfo();
        MineFragment mine = show();
        // A guest sees the tourist name, no real-name tag, the placeholder count and no fans
        // section.
        assertEquals(mine.getString(R.string.tourist), mine.tvUserName.getText().toString());
        assertEquals(View.GONE, mine.imageRealTag.getVisibility());
        assertEquals(mine.getString(R.string.ess), mine.tvFollowCount.getText().toString());
        assertEquals(View.GONE, mine.llFanLayout.getVisibility());

        // Settings opens for a guest, while the coupon entry sends them to LoginActivity instead.
        assertEquals(SettingActivity.class.getName(), open(mine, R.id.iv_mine_setting).getComponent().getClassName());
        Intent login = open(mine, R.id.ll_coupon_layout);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Signed in there, the guest gets the signed-in sections back.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Switches to password login, fills account and password, ticks ivCheck and submits.
        StubBackend.tap(a.topPasswordLogin);
        a.etPwdAccountLogin.getEditText().setText(StubBackend.ACCOUNT);
        a.mLoginPasswordCode.getEditText().setText(StubBackend.PASSWORD);
        StubBackend.tap(a.ivCheck);
        StubBackend.tap(a.mLoginTv);
        // The fragment already shown picks up the login and shows the signed-in sections without
        // being rebuilt.
        assertTrue(StubBackend.await(() -> mine.llFanLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, mine.rlSiteLayout.getVisibility());
    }

    @Test
    public void settledStatusKeepsTheNotSettledHintHiddenAndCountsAbbreviateFromTenThousand() {
        MineSession.signIn();
        MineFragment mine = show();
        // The wait's result is not asserted; it only lets the first status fetch land before
        // showStatus is called by hand.
        StubBackend.await(() -> mine.siteStatus != null);
        // Hidden first, so the next call is shown not to reveal the hint for "-3", while "0" does
        // reveal it.
        mine.tvSiteCount.setVisibility(View.GONE);
        mine.showStatus("-3");
        assertEquals(View.GONE, mine.tvSiteCount.getVisibility());
        mine.showStatus("0");
        assertEquals(View.VISIBLE, mine.tvSiteCount.getVisibility());

        // formatCount keeps 9999 as written and changes 10000; the abbreviated form itself is not
        // asserted.
        assertEquals("9999", mine.formatCount(9999));
        assertTrue(!"10000".equals(mine.formatCount(10000)));
    }
}
