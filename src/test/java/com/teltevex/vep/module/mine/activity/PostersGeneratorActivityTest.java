/*
 * Tests the promotion poster page: once the posters load, its buttons share an invitation link,
 * share the poster picture, save it, and share it to WeChat Moments. setUp signs in, builds the
 * page and waits for the poster list, which the tests read for expected values. The share dialog
 * is inspected through shareHelper for the link or image it was given. WeChatShareTest installs
 * WeChat and captures the request sent to it.
 */
package com.teltevex.vep.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.mine.MineSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import app.dialog2.ShareDialogWithCallbacks;
import app.share.wechat.WeChatShareTest;

/** The promotion posters, shared with a link that carries the user's code. */
@RunWith(RobolectricTestRunner.class)
public class PostersGeneratorActivityTest {

    private PostersGeneratorActivity posters;

    @Before
    public void setUp() {
        MineSession.signIn();
        posters = Robolectric.buildActivity(PostersGeneratorActivity.class).setup().get();
        // Every test needs the poster list, so setUp waits here until it is set.
        assertTrue(StubBackend.await(() -> posters.posters != null));
    }

    @Test
    public void postersLoadAndTheFirstIsSharedAsAnInvitation() {
        assertEquals(4, posters.posters.size());

        StubBackend.tap(posters.findViewById(R.id.tv_share_poster));
        // The invitation carries the user's ucode, U0001, plus the share and channel flags.
        assertTrue(posters.shareHelper.url.endsWith("login?recommendUserUcode=U0001&share=true&channel=1"));
        assertTrue(posters.shareHelper.isShowing());

        // 分享海报 shares the poster's picture itself.
        StubBackend.tap(posters.findViewById(R.id.tv_share_poster_titled));
        assertTrue(posters.shareHelper.imagePath.endsWith(posters.posters.get(0).url));
        assertTrue(posters.shareHelper.isShowing());

        // 保存图片 first asks for the storage permission, which this device has not granted.
        StubBackend.tap(posters.findViewById(R.id.tv_save_poster));
        // Without the storage permissions, the save stops with this toast.
        assertEquals("没有保存图片权限，需要用户在设置中添加权限", ShadowToast.getTextOfLatestToast());
    }

    /** Saving keeps the poster shown as a picture in the downloads. */
    @Test
    public void theShownPosterIsSavedToTheDownloads() throws Exception {
        // Both storage permissions are granted, so the save goes past the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saved posters land in a skillhub folder under the public downloads.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "skillhub");
        StubBackend.tap(posters.findViewById(R.id.tv_save_poster));
        assertTrue(StubBackend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        File[] saved = folder.listFiles();
        // Exactly one file is saved: the poster shown.
        assertEquals(1, saved.length);
        // ImageIO.read returns null when no reader can decode the file, which fails the test with
        // this message.
        assertNotNull("not an image", ImageIO.read(saved[0]));
    }

    /** 分享海报 → 朋友圈 hands WeChat the poster's picture itself. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPosterSharedToMomentsReachesWeChatAsItsPicture() throws Exception {
        WeChatShareTest.installWeChat();
        StubBackend.tap(posters.findViewById(R.id.tv_share_poster_titled));
        // Picks the Moments entry of the share dialog.
        StubBackend.tap(posters.shareHelper.momentsOption);
        SendMessageToWX.Req req = WeChatShareTest.received();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The image object carries the encoded picture bytes; decoding them gives the sent size
        // and colour.
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(((WXImageObject) req.message.mediaObject).imageData));
        // The poster itself, read from its URL, serves as the reference.
        BufferedImage poster = ImageIO.read(new URL(posters.posters.get(0).url));
        assertEquals(poster.getWidth(), sent.getWidth());
        assertEquals(poster.getHeight(), sent.getHeight());
        // A solid picture, sent as a JPEG: the colour within the compression's rounding.
        int want = poster.getRGB(0, 0);
        int got = sent.getRGB(sent.getWidth() / 2, sent.getHeight() / 2);
        // Shifts 0, 8 and 16 pick blue, green and red, and alpha is not compared. For example, a
        // wanted red of 200 with 205 received passes with a difference of 5, while 210 would fail.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Math.abs((want >> shift & 0xFF) - (got >> shift & 0xFF)) <= 8);
        }
    }

    @Test
    public void goodsPostersLinkToTheirGoodsByKind() {
        // A fresh dialog is set directly because shareByPosition is called here without the button
        // taps that would prepare one.
        posters.shareHelper = new ShareDialogWithCallbacks(posters);
        // Positions 2 and 3 are goods posters, each linking to its goods with the user's ucode;
        // the query uses goodsKind for one and goodsKinds for the entity goods page.
        posters.shareByPosition(2);
        assertTrue(posters.shareHelper.url.contains("goodsDetail?goodsId=2001&goodsKind=1&recommendUserUcode=U0001"));
        posters.shareByPosition(3);
        assertTrue(posters.shareHelper.url.contains("entityGoodsDetail?goodsId=2002&goodsKinds=3&recommendUserUcode=U0001"));
    }
}
