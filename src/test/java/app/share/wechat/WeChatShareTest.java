package app.share.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.teltevex.vep.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** L4: the requests handed to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {

    private static IWXAPI weChat(boolean installed, List<BaseReq> sent) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("isWXAppInstalled")) return installed;
                    if (method.getName().equals("sendReq")) return sent.add((BaseReq) args[0]);
                    Class<?> r = method.getReturnType();
                    return r == boolean.class ? false : r == int.class ? 0 : null;
                });
    }

    @Test
    public void webpageShareCarriesPageTextSceneAndThumbnail() {
        List<BaseReq> sent = new CopyOnWriteArrayList<>();
        Bitmap logo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        WeChatShare.shareWebpageBitmap(weChat(true, sent), SendMessageToWX.Req.WXSceneTimeline,
                "https://h5.example/course?id=9", "课程", "好课推荐", logo);
        assertTrue(StubBackend.await(() -> sent.size() == 1));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("webpage", req.transaction);
        assertEquals("https://h5.example/course?id=9", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("课程", req.message.title);
        assertEquals("好课推荐", req.message.description);
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void withoutWeChatNothingIsSentAndTheUserIsTold() {
        List<BaseReq> sent = new CopyOnWriteArrayList<>();
        WeChatShare.shareWebpageUrl(weChat(false, sent), SendMessageToWX.Req.WXSceneSession,
                "https://h5.example/a", "t", "d", null);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        WeChatShare.shareImage(weChat(true, sent), SendMessageToWX.Req.WXSceneSession, "local/path.png");
        assertTrue(StubBackend.await(() -> sent.size() == 1));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertTrue(req.transaction.startsWith("img"));
        assertNull(req.message.mediaObject);
    }
}
