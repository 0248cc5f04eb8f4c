/*
 * Exercises the QR scanner screen's album path and its flash and back buttons under Robolectric's
 * native graphics mode, so bitmaps decoded from the generated PNGs carry real pixels. picture()
 * renders a ZXing QR matrix, or an empty one, into a 300x300 PNG in a temporary folder. pick()
 * grants the storage permissions, taps the album button, checks the pick intent and feeds a result
 * back through receiveResult. Each test then checks whether a VIEW intent was started and whether
 * the screen is finishing.
 */
package com.teltevex.vep.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.teltevex.vep.StubBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Reading a QR code from a picture picked from the album; the camera is a stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    /**
     * JUnit deletes this folder and the PNGs written into it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        StubBackend.start();
    }

    /** A PNG file holding a QR code of text, or a blank picture when text is null. */
    private Uri picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // new BitMatrix(300) is a 300x300 matrix with no bits set, so the null case paints a fully
        // white picture with nothing to decode.
        BitMatrix matrix = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set modules become black and unset ones white; both loops cover 0..299, which
                // matches the 300x300 size passed to encode.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        // The screen receives a file: Uri to this PNG, just as it would receive a content Uri from
        // a real picker.
        return Uri.fromFile(file);
    }

    /**
     * Taps 相册 with the storage permissions held and answers the album picker it opens with the
     * picture, or with a cancel when uri is null.
     */
    private void pick(ScanActivity screen, Uri uri) {
        // The permissions are granted first, so tapping the album button goes straight to the
        // picker instead of a permission request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StubBackend.tap(screen.albumButton);
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The same intent is also taken off the plain started-activity queue, so later checks of
        // getNextStartedActivity see only what the screen starts after the pick.
        assertEquals(album, shadowOf(screen).getNextStartedActivity());
        assertEquals(Intent.ACTION_PICK, album.getAction());
        assertEquals("image/*", album.getType());
        // A cancel comes back with RESULT_CANCELED and no data intent, while a pick comes back
        // with RESULT_OK and the picture Uri as data.
        shadowOf(screen).receiveResult(album, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
    }

    @Test
    public void albumPictureWithAWebCodeOpensItAndCloses() throws Exception {
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class).setup().get();
        StubBackend.assertShows(screen.hintView);
        pick(screen, picture("https://h5.example/pages/event?id=7"));

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The decoded text is handed on unchanged as the data of an ACTION_VIEW intent.
        assertEquals("https://h5.example/pages/event?id=7", opened.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pictureWithoutACodeOrACancelledPickKeepsTheScannerOpen() throws Exception {
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Two picks in a row: a blank picture, then a cancel. Neither may start anything or close
        // the scanner.
        pick(screen, picture(null));
        pick(screen, null);

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void flashButtonTogglesTheTorchAndBackCloses() {
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class).setup().get();
        StubBackend.tap(screen.flashButton);
        // One tap turns the flag on and switches the label, so the label now offers to turn the
        // torch off.
        assertTrue(screen.flashOn);
        assertEquals("关闭闪光灯", screen.flashButton.getText().toString());
        StubBackend.tap(screen.backButton);
        assertTrue(screen.isFinishing());
    }
}
