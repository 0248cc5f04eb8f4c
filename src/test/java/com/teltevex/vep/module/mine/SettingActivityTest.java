/*
 * Tests the settings screen and the pages it opens under Robolectric, with MineSession signing a
 * user in before each test. Each test builds SettingActivity through its full lifecycle, taps rows
 * with StubBackend.tap, and reads the next started activity from the application's shadow to see
 * where each tap leads. Logout goes through a confirm popup and is checked against PrefsCache. The
 * general switch is written through PrefsCache and read back by a second activity instance.
 */
package com.teltevex.vep.module.mine;

import static com.teltevex.vep.StubBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.forgetpwd.ForgetPwdActivity;
import com.teltevex.vep.module.login.LoginActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.storage.PrefsCache;
import app.util.ActivityUtils;

/** Settings, logout, account security, the agreement pages, the version check and the general switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts signed in; the guest test clears the user
        // info itself before it builds the activity.
        MineSession.signIn();
    }

    @Test
    public void logoutClearsTheStoredUserAndOpensLogin() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.llLoginOut.getVisibility());

        tap(setting.llLoginOut);
        // The logout row opens a confirm popup, and the OK button of the latest popup carries the
        // logout on.
        tap(MineSession.latestPopup().getContentView().findViewById(R.id.btn_ok));
        // The logout can complete asynchronously, so the test waits for the activity to finish;
        // the wait's result is not used, so the next line asserts the same condition.
        StubBackend.await(() -> setting.isFinishing());

        assertTrue(setting.isFinishing());
        // After logout the stored token reads as an empty string rather than as a missing value.
        assertEquals("", PrefsCache.getInstance().getString("token"));
        assertNull(PrefsCache.getInstance().getUserInfo());
        // The login screen is started through the application, so its intent comes from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void accountSecurityLeadsToThePasswordChange() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.accountSecurityLayout);
        Intent security = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountSecurityActivity.class.getName(), security.getComponent().getClassName());

        // Builds the security page from the same intent the settings row started, so any extras it
        // carries reach the page as they would in the app.
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class, security).setup().get();
        tap(page.findViewById(R.id.btn_change_pwd));
        Intent change = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), change.getComponent().getClassName());
    }

    @Test
    public void guestSeesNoLogoutOrAccountSecurityButReadsTheAgreements() {
        ActivityUtils.clearUserInfo();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, setting.llLoginOut.getVisibility());
        assertEquals(View.GONE, setting.accountSecurityLayout.getVisibility());

        tap(setting.findViewById(R.id.layout_protocol));
        Intent protocol = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), protocol.getComponent().getClassName());
        assertTrue(protocol.getStringExtra("url").endsWith("c-vep/pages/UserAgreement/index.html"));
        tap(setting.findViewById(R.id.layout_privacy));
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(privacy.getStringExtra("url").endsWith("c-vep/pages/UserPrivacy/index.html"));
    }

    @Test
    public void theVersionRowSaysTheAppIsUpToDate() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The condition never holds, so this wait just gives queued work, such as the version
        // lookup, time to run before the version text is read.
        StubBackend.await(() -> false);
        assertEquals("V1.0.0", setting.tvCurrentVersion.getText().toString());
        tap(setting.findViewById(R.id.rl_version_update));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contentRecommendationSwitchIsOnByDefaultAndRemembered() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.layout_general));
        Intent general = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<GeneralSettingActivity> first = Robolectric.buildActivity(GeneralSettingActivity.class, general).setup();
        assertTrue(first.get().mSwitch.isChecked());
        tap(first.get().mSwitch);
        // The preference defaults to true here, so reading false shows the tap actually wrote a
        // value.
        assertFalse(PrefsCache.getInstance().getBoolean("content_recommendation", true));
        // Tears the first instance down, so the switch state seen next can only come from what was
        // stored.
        first.pause().stop().destroy();

        // Built without an intent, this instance can only take its switch state from the stored
        // preference.
        GeneralSettingActivity again = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
        assertFalse(again.mSwitch.isChecked());
    }
}
