/*
 * Makes the app's API calls through UserApi, ApiService and NetUtil under Robolectric and checks
 * what reaches the callback: login with a right and a wrong password, one page of a list, a user
 * call made without a token, and an unknown path. Each test polls with StubBackend.await until its
 * Answer holds a value, because replies come back through callbacks rather than as return values.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.api.NetsException;
import com.teltevex.vep.bean.AllLearnedDataBean;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.LiveBean;
import com.teltevex.vep.module.login.LoginActivity;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.net.ResponseCallback;
import app.storage.PrefsCache;
import app.usercenter.api.UserApi;
import app.util.ActivityUtils;

/** The app's API calls, through NetUtil and its HTTP client, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with StubBackend started before it makes
        // calls.
        StubBackend.start();
    }

    /** Keeps the one answer to a call: the bean, or the failure. Subclass it with the bean type. */
    static class Answer<T> extends ResponseCallback<T> {
        /**
         * Holds either the bean or the Exception, so a test casts to what it expects; null means
         * no answer yet. The atomic reference makes a value set on a callback thread visible to
         * the polling test thread.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSuccess(T data) {
            value.set(data);
        }

        @Override
        public void onError(Exception e) {
            value.set(e);
        }
    }

    @Test
    public void loginChecksThePasswordAndIssuesAToken() {
        Map<String, String> ok = new HashMap<>();
        ok.put("account", StubBackend.ACCOUNT);
        // Both passwords go through ActivityUtils.encrypt, the form the login call is given, so
        // only the plain text differs between the two attempts.
        ok.put("password", ActivityUtils.encrypt(StubBackend.PASSWORD));
        Answer<BaseBean> good = new Answer<BaseBean>() {
        };
        UserApi.getInstance().login(ok, false, good);
        assertTrue(StubBackend.await(() -> good.value.get() != null));
        BaseBean bean = (BaseBean) good.value.get();
        assertTrue(bean.isSuccess());
        // The token comes back as the bean's data, and the test expects it to start with "tk-".
        assertTrue(String.valueOf(bean.getData()).startsWith("tk-"));

        Map<String, String> wrong = new HashMap<>(ok);
        wrong.put("password", ActivityUtils.encrypt("not-the-password"));
        Answer<BaseBean> bad = new Answer<BaseBean>() {
        };
        UserApi.getInstance().login(wrong, false, bad);
        assertTrue(StubBackend.await(() -> bad.value.get() != null));
        assertFalse(((BaseBean) bad.value.get()).isSuccess());
        // A wrong password is still a normal reply, through onSuccess, not an error: isSuccess is
        // false and the code is 1.
        assertEquals(1, ((BaseBean) bad.value.get()).getCode());
    }

    @Test
    public void pagedListComesFromTheDataAndHonoursThePage() {
        Answer<BaseBean<LiveBean>> first = new Answer<BaseBean<LiveBean>>() {
        };
        ApiService.getInstance().getLiveList(1, first);
        assertTrue(StubBackend.await(() -> first.value.get() != null));
        @SuppressWarnings("unchecked")
        LiveBean page = ((BaseBean<LiveBean>) first.value.get()).getData();
        // Page 1 holds all three entries and is flagged as the last, so no second page exists.
        assertEquals(3, page.list.size());
        assertEquals("家政服务公开课", page.list.get(0).title);
        assertTrue(page.isLastPage);
    }

    @Test
    public void userCallWithoutTokenIsRefused() {
        // With the token removed, the call goes out with none.
        PrefsCache.getInstance().remove("token");
        Answer<BaseBean<AllLearnedDataBean>> answer = new Answer<BaseBean<AllLearnedDataBean>>() {
        };
        ApiService.getInstance().getAllLearnedData(answer);
        // Code 403 means the login expired: the callback hears nothing, and the login screen opens.
        assertFalse(StubBackend.await(() -> answer.value.get() != null));
        // getNextStartedActivity returns the intent the app started in response to the expired
        // login.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorReachesTheCallerAsCode103() {
        Answer<BaseBean> answer = new Answer<BaseBean>() {
        };
        // An unknown path with null parameters fails through onError, so the answer holds a
        // NetsException, not a bean, and its code is 103.
        NetUtil.getRequest("no/such/path", null, answer);
        assertTrue(StubBackend.await(() -> answer.value.get() != null));
        assertEquals(103, ((NetsException) answer.value.get()).getCode());
    }
}
