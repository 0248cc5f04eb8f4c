package com.teltevex.vep.module.mine;

import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.UserInfoBean;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.storage.PrefsCache;
import backend.StubServer;

/**
 * Test support for the Mine tab's screens: the stand-in's user signed in with the profile the
 * login flow caches (getUserInfo, then PrefsCache.setUserInfo), and the stand-in's record of a user.
 */
public final class MineSession {

    private MineSession() {
    }

    /** Starts the stand-in, signs in its user and caches the profile it sends. */
    public static UserInfoBean signIn() {
        StubBackend.start();
        StubBackend.signIn();
        return cacheProfile();
    }

    /** Fetches the signed-in user's profile from the stand-in and caches it as the login flow does. */
    public static UserInfoBean cacheProfile() {
        UserInfoBean info = fetchProfile();
        PrefsCache.getInstance().setUserInfo(info);
        return info;
    }

    /** The profile the stand-in sends now for the stored token. */
    public static UserInfoBean fetchProfile() {
        AtomicReference<UserInfoBean> got = new AtomicReference<>();
        ApiService.getInstance().getUserInfo(new ResponseCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> bean) {
                got.set(bean.getData());
            }

            @Override
            public void onError(Exception e) {
            }
        });
        StubBackend.await(() -> got.get() != null);
        return got.get();
    }

    /** The stand-in's record of the user with that account. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> user(String account) {
        for (Object u : (List<Object>) StubServer.data().get("users")) {
            if (account.equals(((Map<String, Object>) u).get("account"))) {
                return (Map<String, Object>) u;
            }
        }
        return null;
    }

    /** The row view at position in a list, after laying the list out on a phone-sized area. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.requestLayout();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The popup window shown last (the app's dialogs are PopupWindows). */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
