package com.teltevex.vep.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.mine.MineSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.dialog2.ShareDialogWithCallbacks;

/** J41: the promotion posters, shared with a link that carries the user's code. */
@RunWith(RobolectricTestRunner.class)
public class PostersGeneratorActivityTest {

    private PostersGeneratorActivity posters;

    @Before
    public void setUp() {
        MineSession.signIn();
        posters = Robolectric.buildActivity(PostersGeneratorActivity.class).setup().get();
        assertTrue(StubBackend.await(() -> posters.posters != null));
    }

    @Test
    public void postersLoadAndTheFirstIsSharedAsAnInvitation() {
        assertEquals(4, posters.posters.size());

        StubBackend.tap(posters.findViewById(R.id.tv_share_poster));
        assertTrue(posters.shareHelper.url.endsWith("login?recommendUserUcode=U0001&share=true&channel=1"));
        assertTrue(posters.shareHelper.isShowing());

        // 分享海报 shares the poster's picture itself.
        StubBackend.tap(posters.findViewById(R.id.tv_share_poster_titled));
        assertTrue(posters.shareHelper.imagePath.endsWith(posters.posters.get(0).url));
        assertTrue(posters.shareHelper.isShowing());

        // 保存图片 first asks for the storage permission, which this device has not granted.
        StubBackend.tap(posters.findViewById(R.id.tv_save_poster));
        assertEquals("没有保存图片权限，需要用户在设置中添加权限", ShadowToast.getTextOfLatestToast());
    }

    /** Saving keeps the poster shown as a picture in the downloads. */
    @Test
    public void theShownPosterIsSavedToTheDownloads() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "skillhub");
        StubBackend.tap(posters.findViewById(R.id.tv_save_poster));
        assertTrue(StubBackend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void goodsPostersLinkToTheirGoodsByKind() {
        posters.shareHelper = new ShareDialogWithCallbacks(posters);
        posters.shareByPosition(2);
        assertTrue(posters.shareHelper.url.contains("goodsDetail?goodsId=2001&goodsKind=1&recommendUserUcode=U0001"));
        posters.shareByPosition(3);
        assertTrue(posters.shareHelper.url.contains("entityGoodsDetail?goodsId=2002&goodsKinds=3&recommendUserUcode=U0001"));
    }
}
