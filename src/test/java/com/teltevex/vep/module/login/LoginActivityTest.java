/*
 * Checks LoginActivity's password and SMS-code logins against StubBackend. Each test fills the
 * fields, ticks the agreement check box, taps the login button and waits with StubBackend.await
 * for the asynchronous reply. The passing paths check which screen comes next (MainActivity, a
 * result for the calling screen, or SelectIdentityActivity) and what the session wrote into
 * PrefsCache. The failing paths check the toast text, that no token was stored and that the screen
 * stays open. The code mode is the one shown on opening, so password tests first tap the password
 * tab.
 */
package com.teltevex.vep.module.login;

import static com.teltevex.vep.StubBackend.smsCode;
import static com.teltevex.vep.StubBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.course.CourseDetailActivity;
import com.teltevex.vep.module.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.storage.PrefsCache;

/** Logging in by password or SMS code against the backend stand-in, from the launcher or a screen that asks. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    static LoginActivity open() {
        // An empty intent carries no sourcePath, so after a successful login the screen starts
        // MainActivity itself.
        return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() {
        LoginActivity a = open();
        // Switching to password mode shows the password field and hides the code field.
        tap(a.findViewById(R.id.top_password_login));
        assertTrue(a.mLoginPasswordCode.isShown());
        assertFalse(a.etVerifyCode.isShown());
        a.etPwdAccountLogin.getEditText().setText(StubBackend.ACCOUNT);
        a.mLoginPasswordCode.getEditText().setText(StubBackend.PASSWORD);
        // The agreement check box has to be ticked, or the login stops with a toast, as the
        // input-rules test shows.
        tap(a.findViewById(R.id.ivCheck));
        tap(a.findViewById(R.id.mLoginTv));

        // await returns whether the condition came true; asserting it makes a timeout fail the
        // test.
        assertTrue(StubBackend.await(a::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        PrefsCache prefs = PrefsCache.getInstance();
        assertTrue(prefs.getString("token").startsWith("tk-"));
        assertEquals("student", prefs.getString("actor"));
        assertEquals("1001", prefs.getString("organ"));
        assertEquals("1001", prefs.getString("organ_branch"));
        assertEquals("B1001", prefs.getString("branchUcode"));
        assertEquals("U0001", prefs.getString("user_code"));
        assertEquals(StubBackend.ACCOUNT, prefs.getString("user_phone"));
        assertEquals("王小明", prefs.getUserInfo().getName());
        // the stand-in's identity "0" is the personal one of the identity list
        assertEquals("个人", prefs.getString("current_identity"));
    }

    @Test
    public void aSignedOutEnrolmentAsksForTheLoginAndGetsItsResultInsteadOfMain() {
        // The detail screen loads the course from these goodsId and branchId extras.
        Intent goods = new Intent().putExtra("goodsId", "2").putExtra("branchId", "1001");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, goods).setup().get();
        // Waits until the course has loaded and the enrol button shows its label, so the tap lands
        // on the enrol action.
        assertTrue(StubBackend.await(() -> "快速报名".equals(detail.tvOnceStudy.getText().toString())));
        StubBackend.tap(detail.tvOnceStudy);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        // sourcePath names the screen that asked; with it set, LoginActivity finishes with
        // RESULT_OK instead of starting MainActivity.
        assertEquals("CourseDetailActivity", asked.getStringExtra("sourcePath"));
        // No toast is shown: a signed-out enrolment silently asks for the login.
        assertNull(ShadowToast.getLatestToast());

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        tap(a.topPasswordLogin);
        a.etPwdAccountLogin.getEditText().setText(StubBackend.ACCOUNT);
        a.mLoginPasswordCode.getEditText().setText(StubBackend.PASSWORD);
        tap(a.ivCheck);
        tap(a.mLoginTv);

        assertTrue(StubBackend.await(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(PrefsCache.getInstance().getString("token").isEmpty());
    }

    @Test
    public void codeLoginOfANewNumberAsksForTheIdentity() {
        LoginActivity a = open();
        String phone = "13900000077";
        // Code mode is the default: the code field is shown and the password field is hidden
        // without any tab tap.
        assertTrue(a.etVerifyCode.isShown());
        assertFalse(a.mLoginPasswordCode.isShown());
        a.etVerifyAccount.getEditText().setText(phone);
        tap(a.tvSendVerify);
        // The send button turns disabled once the code request has been handled, so smsCode() can
        // then be read.
        assertTrue(StubBackend.await(() -> !a.tvSendVerify.isEnabled()));
        a.etVerifyCode.getEditText().setText(smsCode());
        tap(a.ivCheck);
        tap(a.mLoginTv);

        // peek leaves the intent in the queue, and the non-null component check counts only
        // explicit screen starts; the get below then takes it out.
        assertTrue(StubBackend.await(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && next.getComponent() != null;
        }));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectIdentityActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(a.isFinishing());
        assertEquals(phone, PrefsCache.getInstance().getString("user_phone"));
        assertFalse(PrefsCache.getInstance().getString("token").isEmpty());
    }

    @Test
    public void inputRulesStopTheLoginBeforeAnyRequest() {
        LoginActivity a = open();
        tap(a.topPasswordLogin);
        a.etPwdAccountLogin.getEditText().setText(StubBackend.ACCOUNT);

        // Five characters and, below, twenty-one characters are both rejected with the same
        // password toast.
        a.mLoginPasswordCode.getEditText().setText("12345");
        tap(a.ivCheck);
        tap(a.mLoginTv);
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        a.mLoginPasswordCode.getEditText().setText("123456789012345678901");
        tap(a.mLoginTv);
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());

        a.mLoginPasswordCode.getEditText().setText(StubBackend.PASSWORD);
        // The second tap unticks the box ticked above, so now only the agreement rule fails; the
        // next tap ticks it again.
        tap(a.ivCheck);
        tap(a.mLoginTv);
        assertEquals("请先勾选用户协议和隐私政策，勾选之后才能正常登录", ShadowToast.getTextOfLatestToast());

        // A seven-digit number fails the phone rule.
        a.etPwdAccountLogin.getEditText().setText("1380000");
        tap(a.ivCheck);
        tap(a.mLoginTv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // The check box is still ticked from the last tap, so the five-digit code is what fails
        // here.
        tap(a.topVerifyLogin);
        a.etVerifyAccount.getEditText().setText(StubBackend.ACCOUNT);
        a.etVerifyCode.getEditText().setText("12345");
        tap(a.mLoginTv);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // The condition never holds, so this only lets the full wait pass before the checks that
        // nothing was stored.
        StubBackend.await(() -> false);
        // An unset token reads back as an empty string.
        assertEquals("", PrefsCache.getInstance().getString("token"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void theStandInRefusesAWrongPasswordOrCode() {
        LoginActivity a = open();
        tap(a.topPasswordLogin);
        a.etPwdAccountLogin.getEditText().setText(StubBackend.ACCOUNT);
        a.mLoginPasswordCode.getEditText().setText("Wrong0pass");
        tap(a.ivCheck);
        tap(a.mLoginTv);
        assertTrue(StubBackend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));

        // The box ticked in the password attempt stays ticked across the switch to code mode.
        tap(a.topVerifyLogin);
        a.etVerifyAccount.getEditText().setText(StubBackend.ACCOUNT);
        tap(a.tvSendVerify);
        // Chooses a six-digit code that differs from the issued one: 111111 if the issued one is
        // 000000, otherwise 000000.
        String wrong = smsCode().equals("000000") ? "111111" : "000000";
        a.etVerifyCode.getEditText().setText(wrong);
        tap(a.mLoginTv);
        assertTrue(StubBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        assertEquals("", PrefsCache.getInstance().getString("token"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
