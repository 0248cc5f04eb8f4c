/*
 * Checks that a request made with a token the backend no longer accepts goes to the callback's e
 * hook, not to onSuccess or onError. The base e must then show the expired-login toast, empty the
 * stored user fields and start LoginActivity. A second refusal while that login screen is running
 * must reach e again but start no further activity.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.UserInfoBean;
import com.teltevex.vep.module.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import app.storage.PrefsCache;
import app.usercenter.api.UserApi;

/** A session the stand-in no longer knows ends in the login screen with the user cleared. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    @Test
    public void anExpiredSessionSignsOutAndOpensTheLoginScreenOnce() {
        StubBackend.signIn();
        // Replacing the signed-in token makes the next user-info request be refused as an expired
        // session.
        PrefsCache.getInstance().put("token", "tk-no-longer-valid");
        // A running activity whose started intents the shadow can read afterwards.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger answered = new AtomicInteger();
        AtomicInteger reached = new AtomicInteger();
        // answered counts calls to e and reached counts onSuccess and onError, so the test can see
        // which path each response took.
        ResponseCallback<BaseBean<UserInfoBean>> callback = new ResponseCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> response) {
                reached.incrementAndGet();
            }

            @Override
            public void onError(Exception error) {
                reached.incrementAndGet();
            }

            @Override
            public void e(BaseBean<UserInfoBean> response) {
                answered.incrementAndGet();
                // Calling the base e keeps its sign-out handling; without it only the counter
                // would change.
                super.e(response);
            }
        };
        UserApi.getInstance().getUserInfo(callback);
        assertTrue(StubBackend.await(() -> answered.get() == 1));

        assertEquals(0, reached.get());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        PrefsCache prefs = PrefsCache.getInstance();
        // After sign-out, each stored user field reads back as an empty string.
        assertEquals("", prefs.getString("token"));
        assertEquals("", prefs.getString("actor"));
        assertEquals("", prefs.getString("organ_branch"));
        assertEquals("", prefs.getString("user_phone"));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // a later refusal while the login screen is open opens no second one
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        // Sign-out emptied the token, so the rejected one is stored again to provoke a second
        // refusal.
        PrefsCache.getInstance().put("token", "tk-no-longer-valid");
        UserApi.getInstance().getUserInfo(callback);
        assertTrue(StubBackend.await(() -> answered.get() == 2));
        assertEquals(0, reached.get());
        // No second intent is queued on the first screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
