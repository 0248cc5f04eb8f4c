package app.share.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.AliyunVideoListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


import app.dialog2.ShareDialog;
import app.dialog2.ShareDialog2;
import app.dialog2.ShareDialogWithCallbacks;

/**
 * The share sheets' WeChat options, tapped as a user taps them, through the real WeChat SDK;
 * what WeChat gets is the request the SDK hands to its entry screen, read back as WeChat reads it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeChatShareTest {

    private Activity activity;

    @Before
    public void setUp() {
        StubBackend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A device on which WeChat is installed, as the SDK looks for it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The request the SDK hands to WeChat's entry screen, or null when it hands over none. */
    private static SendMessageToWX.Req sentToWeChat() {
        Intent[] sent = new Intent[1];
        StubBackend.await(() -> (sent[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (sent[0] == null) return null;
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent[0].getComponent().getClassName());
        assertEquals("weixin://sendreq?appid=YOUR_WECHAT_APP_ID", sent[0].getStringExtra("_mmessage_content"));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(sent[0].getExtras());
        return req;
    }

    /** The request WeChat's entry screen got; fails when the SDK refused it or none was sent. */
    public static SendMessageToWX.Req received() {
        SendMessageToWX.Req req = sentToWeChat();
        assertNotNull("WeChat got no request", req);
        return req;
    }

    /** Taps an option of a shown sheet; the sheet closes. */
    private static void choose(Dialog sheet, View option) {
        assertTrue(sheet.isShowing());
        StubBackend.tap(option);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void eachSheetSendsItsPageToWeChatFriendsAndMoments() {
        installWeChat();
        for (int scene : new int[]{SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline}) {
            // The web page's sheet, as CommWebActivity opens it.
            ShareDialogWithCallbacks web = new ShareDialogWithCallbacks(activity);
            web.showTitledResource("分享到", "课程", "好课推荐", R.mipmap.app_logo, "https://h5.example/course?id=9");
            choose(web, scene == 0 ? web.friendOption : web.momentsOption);
            SendMessageToWX.Req req = received();
            assertEquals(scene, req.scene);
            assertEquals("课程", req.message.title);
            assertEquals("好课推荐", req.message.description);
            assertEquals("https://h5.example/course?id=9", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertTrue(req.message.thumbData.length > 0);

            // The short video's sheet, as SmallVideoActivity opens it for the video shown.
            ShareDialog2 video = new ShareDialog2(activity);
            AliyunVideoListBean.VideoDataBean.VideoListBean shown = new AliyunVideoListBean.VideoDataBean.VideoListBean();
            shown.setId(12);
            video.setVideo(shown);
            video.showShareWithTitle("分享短视频", "视频", "看看这个", "", "https://h5.example/v/12");
            choose(video, scene == 0 ? video.wechatButton : video.momentsButton);
            req = received();
            assertEquals(scene, req.scene);
            assertEquals("https://h5.example/v/12", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

            // The Father's Day coupon sheet.
            ShareDialog coupon = new ShareDialog(activity);
            coupon.showTitledShareWithResource("分享到", "超“爸”道", "领券", R.mipmap.app_logo, "https://h5.example/619");
            choose(coupon, scene == 0 ? coupon.friendOption : coupon.momentsOption);
            req = received();
            assertEquals(scene, req.scene);
            assertEquals("https://h5.example/619", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }
    }

    @Test
    public void withoutWeChatNothingIsSentAndTheUserIsTold() {
        ShareDialogWithCallbacks sheet = new ShareDialogWithCallbacks(activity);
        sheet.showTitledResource("分享到", "课程", "好课推荐", 0, "https://h5.example/a");
        choose(sheet, sheet.friendOption);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(sentToWeChat());

        // The sheet's 取消 and close icon only close it.
        sheet.showTitledResource("分享到", "课程", "好课推荐", 0, "https://h5.example/a");
        choose(sheet, sheet.cancelText);
        sheet.showTitledResource("分享到", "课程", "好课推荐", 0, "https://h5.example/a");
        choose(sheet, sheet.closeButton);
    }
}
