/*
 * Drives ForgetPwdActivity through both steps: account plus SMS code, then the new password typed
 * twice, with the same tvResetPwd button submitting each step. The stored password is read back
 * from StubServer data through passwordOf. The first test resets a second account and checks the
 * toast, that the activity finishes and that the password changed. The second checks that a wrong
 * code keeps step one, that a 5-digit code is rejected locally, and that two unequal passwords
 * leave the stored one and the open activity alone.
 */
package com.teltevex.vep.module.forgetpwd;

import static com.teltevex.vep.StubBackend.smsCode;
import static com.teltevex.vep.StubBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.teltevex.vep.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.StubServer;

/** Resetting a password in two steps (phone and code, then the new password twice). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Before
    public void setUp() {
        // No account is signed in; the reset flow starts without a session.
        StubBackend.start();
    }

    /**
     * Returns the "password" of the user whose "account" matches, or null when there is none.
     */
    static Object passwordOf(String account) {
        for (Object u : (List<?>) StubServer.data().get("users")) {
            if (account.equals(((Map<?, ?>) u).get("account"))) {
                return ((Map<?, ?>) u).get("password");
            }
        }
        return null;
    }

    /**
     * Fills the account, asks for a code, types the given code and submits step one; the caller
     * checks which step the screen then shows.
     */
    static ForgetPwdActivity open(String account, String code) {
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class, new Intent()).setup().get();
        a.etLoginAccount.getEditText().setText(account);
        tap(a.tvSendVerify);
        // The send button turning disabled is taken as the sign that the code request went out;
        // the await result is not asserted here.
        StubBackend.await(() -> !a.tvSendVerify.isEnabled());
        a.etLoginVerifyCode.getEditText().setText(code);
        tap(a.tvResetPwd);
        return a;
    }

    @Test
    public void codeThenNewPasswordResetsTheAccount() {
        String account = "13800000002";
        Object before = passwordOf(account);
        ForgetPwdActivity a = open(account, smsCode());
        // Step one passed when the new-password field shows and the code field is hidden.
        assertTrue(StubBackend.await(() -> a.etSetNewPwd.isShown()));
        assertFalse(a.etLoginVerifyCode.isShown());

        a.etSetNewPwd.getEditText().setText("N3wPassw0rd");
        a.etResetNewPwd.getEditText().setText("N3wPassw0rd");
        tap(a.tvResetPwd);
        assertTrue(StubBackend.await(a::isFinishing));
        assertEquals("重置成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("N3wPassw0rd", passwordOf(account));
        // Confirms the old password differed, so the equality above really shows a change.
        assertFalse("N3wPassw0rd".equals(before));
    }

    @Test
    public void aWrongCodeKeepsTheFirstStepAndUnequalPasswordsSendNothing() {
        ForgetPwdActivity a = open(StubBackend.ACCOUNT, "000001");
        // "000001" is not the code StubBackend issued, so the reply is an error toast and step one
        // stays.
        assertTrue(StubBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(a.etLoginVerifyCode.isShown());
        assertFalse(a.etSetNewPwd.isShown());

        a.etLoginVerifyCode.getEditText().setText("12345");
        tap(a.tvResetPwd);
        // A 5-digit code is rejected on the device before any request, so the toast is checked
        // without waiting.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        a.etLoginVerifyCode.getEditText().setText(smsCode());
        tap(a.tvResetPwd);
        assertTrue(StubBackend.await(() -> a.etSetNewPwd.isShown()));
        a.etSetNewPwd.getEditText().setText("N3wPassw0rd");
        // The two entries differ only in their last character.
        a.etResetNewPwd.getEditText().setText("N3wPassw0re");
        tap(a.tvResetPwd);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // An await whose condition is never true runs out its full wait, giving any wrongly sent
        // request time to change the password before the check.
        StubBackend.await(() -> false);
        assertEquals(StubBackend.PASSWORD, passwordOf(StubBackend.ACCOUNT));
        assertFalse(a.isFinishing());
    }
}
