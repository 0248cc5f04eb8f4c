package com.teltevex.vep.module.mine;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.storage.PrefsCache;
import app.util.ActivityUtils;

/** J38: settings, logout, account security and the general switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        MineSession.signIn();
    }

    @Test
    public void logoutClearsTheStoredUserAndOpensLogin() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.llLoginOut.getVisibility());

        MineSession.click(setting.llLoginOut);
        MineSession.click(MineSession.latestPopup().getContentView().findViewById(R.id.btn_ok));
        StubBackend.await(() -> setting.isFinishing());

        assertTrue(setting.isFinishing());
        assertEquals("", PrefsCache.getInstance().getString("token"));
        assertNull(PrefsCache.getInstance().getUserInfo());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void accountSecurityLeadsToThePasswordChange() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MineSession.click(setting.accountSecurityLayout);
        Intent security = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountSecurityActivity.class.getName(), security.getComponent().getClassName());

        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class, security).setup().get();
        MineSession.click(page.findViewById(R.id.btn_change_pwd));
        Intent change = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), change.getComponent().getClassName());
    }

    @Test
    public void guestSeesNoLogoutOrAccountSecurity() {
        ActivityUtils.clearUserInfo();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, setting.llLoginOut.getVisibility());
        assertEquals(View.GONE, setting.accountSecurityLayout.getVisibility());
    }

    @Test
    public void contentRecommendationSwitchIsOnByDefaultAndRemembered() {
        ActivityController<GeneralSettingActivity> first = Robolectric.buildActivity(GeneralSettingActivity.class).setup();
        assertTrue(first.get().mSwitch.isChecked());
        MineSession.click(first.get().mSwitch);
        assertFalse(PrefsCache.getInstance().getBoolean("content_recommendation", true));
        first.pause().stop().destroy();

        GeneralSettingActivity again = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
        assertFalse(again.mSwitch.isChecked());
    }
}
