package com.teltevex.vep.module.mine;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.UserInfoBean;
import com.teltevex.vep.module.mine.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.storage.PrefsCache;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
        AtomicReference<UserInfoBean> u = new AtomicReference<>();
        ApiService.getInstance().getUserInfo(new ResponseCallback<BaseBean<UserInfoBean>>() {
            @Override public void onSuccess(BaseBean<UserInfoBean> b) { u.set(b.getData()); }
            @Override public void onError(Exception e) { e.printStackTrace(); }
        });
        StubBackend.await(() -> u.get() != null);
        PrefsCache.getInstance().setUserInfo(u.get());
    }

    private void launch(Class<? extends Activity> c, Intent i) {
        if (i == null) i = new Intent(RuntimeEnvironment.getApplication(), c);
        i.setClass(RuntimeEnvironment.getApplication(), c);
        Robolectric.buildActivity(c, i).setup();
        settle();
    }

    static void settle() { long end=System.currentTimeMillis()+1200; while(System.currentTimeMillis()<end){ org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); try{Thread.sleep(20);}catch(Exception e){} } }
    @Test public void mine() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        settle();
    }
    @Test public void personal() { launch(PersonalInfoActivity.class, null); }
    @Test public void setting() { launch(SettingActivity.class, null); }
    @Test public void security() { launch(AccountSecurityActivity.class, null); }
    @Test public void general() { launch(GeneralSettingActivity.class, null); }
    @Test public void coupon() { launch(CouponActivity.class, null); }
    @Test public void follow() { launch(FollowListActivity.class, null); }
    @Test public void posters() { launch(PostersGeneratorActivity.class, null); }
    @Test public void residence() { launch(ResidenceActivity.class, null); }
    @Test public void interest() { launch(InterestActivity.class, null); }
    @Test public void auth() { launch(NewAuthentication.class, null); }
    @Test public void auth2() { Intent i = new Intent(); i.putExtra("name", "王小明"); i.putExtra("idcardNumber", "110101199003071234"); launch(NewAuthenticationTwo.class, i); }
    @Test public void face() { Intent i = new Intent(); i.putExtra("title", "人脸"); launch(FaceCameraActivity.class, i); }
    @Test public void faceResult() { Intent i = new Intent(); i.putExtra("isSuccess", false); launch(FaceVerifyResultActivity.class, i); }
    @Test public void complete() { launch(AuthenticationCompleteActivity.class, null); }
}
