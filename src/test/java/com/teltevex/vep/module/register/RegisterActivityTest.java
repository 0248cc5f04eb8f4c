/*
 * Drives RegisterActivity under Robolectric against StubBackend and checks what reaches the users
 * list in StubServer's data. The helper fill types the account, requests a code, waits for that
 * request to land, then enters the code and both passwords. Each test then taps the agreement box
 * and the register button, and reads the outcome from three places: the latest toast, whether the
 * activity is finishing, and the stored user found by user().
 */
package com.teltevex.vep.module.register;

import static com.teltevex.vep.StubBackend.smsCode;
import static com.teltevex.vep.StubBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.StubServer;

/** Registering an account with an SMS code against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        // Started before every test, so fill's code request and the register call both have a
        // backend to answer them.
        StubBackend.start();
    }

    /**
     * Scans the "users" list for the entry whose "account" matches and returns the first one
     * found, or null when no user has that account; the data must hold a "users" list.
     */
    static Map<?, ?> user(String account) {
        for (Object u : (List<?>) StubServer.data().get("users")) {
            if (account.equals(((Map<?, ?>) u).get("account"))) {
                return (Map<?, ?>) u;
            }
        }
        return null;
    }

    static RegisterActivity fill(String account, String code, String pw, String again) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        a.etLoginAccount.getEditText().setText(account);
        tap(a.tvSendVerify);
        // The send-code button turning disabled is taken as the sign that the code request went
        // through, so the remaining fields are only filled after it.
        StubBackend.await(() -> !a.tvSendVerify.isEnabled());
        a.etLoginVerifyCode.getEditText().setText(code);
        a.etSetNewPwd.getEditText().setText(pw);
        a.etResetNewPwd.getEditText().setText(again);
        return a;
    }

    @Test
    public void registeringCreatesTheAccountAndReturnsToLogin() {
        String phone = "13900000101";
        RegisterActivity a = fill(phone, smsCode(), "Abc12345", "Abc12345");
        // Register is already enabled with every field filled, even before the agreement box is
        // ticked.
        assertTrue(a.tvReginster.isEnabled());
        tap(a.ivCheck);
        tap(a.tvReginster);

        assertTrue(StubBackend.await(a::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The stored password is the exact text entered, so a successful register can be checked
        // field by field.
        assertEquals("Abc12345", user(phone).get("password"));
    }

    @Test
    public void mismatchedOrBadPasswordsAndAnUntickedBoxSendNothing() {
        String phone = "13900000102";
        // The two passwords differ only in the last digit, so only the sameness check can reject
        // them.
        RegisterActivity a = fill(phone, smsCode(), "Abc12345", "Abc12346");
        tap(a.ivCheck);
        tap(a.tvReginster);
        assertEquals("请输入相同密码", ShadowToast.getTextOfLatestToast());

        // Seven characters are refused here and thirteen below, while the eight-character Abc12345
        // is accepted in the other tests.
        a.etSetNewPwd.getEditText().setText("Abc1234");
        a.etResetNewPwd.getEditText().setText("Abc1234");
        tap(a.tvReginster);
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        a.etSetNewPwd.getEditText().setText("Abc1234567890");
        a.etResetNewPwd.getEditText().setText("Abc1234567890");
        tap(a.tvReginster);
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());

        a.etSetNewPwd.getEditText().setText("Abc12345");
        a.etResetNewPwd.getEditText().setText("Abc12345");
        // The box was ticked by the earlier tap, so this second tap unticks it and the agreement
        // check is the only one left to fail.
        tap(a.ivCheck);
        tap(a.tvReginster);
        assertEquals("请先勾选用户协议和隐私政策，勾选之后才能正常登录", ShadowToast.getTextOfLatestToast());

        // A condition that never holds makes await wait out its whole limit, giving any late
        // request time to land before the asserts that nothing was stored.
        StubBackend.await(() -> false);
        assertNull(user(phone));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aWrongCodeOrATakenNumberIsRefused() {
        // The fixed code is one the backend answers with its wrong-code toast.
        RegisterActivity a = fill("13900000103", "000001", "Abc12345", "Abc12345");
        tap(a.ivCheck);
        tap(a.tvReginster);
        assertTrue(StubBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(user("13900000103"));

        // StubBackend.ACCOUNT already exists, so registering it again must leave its stored
        // password unchanged.
        RegisterActivity b = fill(StubBackend.ACCOUNT, smsCode(), "Abc12345", "Abc12345");
        tap(b.ivCheck);
        tap(b.tvReginster);
        assertTrue(StubBackend.await(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(StubBackend.PASSWORD, user(StubBackend.ACCOUNT).get("password"));
        assertFalse(a.isFinishing() || b.isFinishing());
    }
}
