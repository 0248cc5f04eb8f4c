/*
 * Feeds Canvas2DContext a JSON action list and has it draw into the 100 × 100 bitmap of a stub
 * ICanvas, then reads single pixels to check scale, fill colour, translation and save/restore.
 * setActions comes before draw, and the stub's flush counter shows that the context asked the view
 * to redraw. Native graphics mode lets getPixel read rendered pixels.
 */
package com.syvonix.lib.applet.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;


import com.syvonix.lib.applet.canvas.action.Canvas2DContext;
import com.syvonix.lib.applet.feature.canvas.core.ICanvas;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A mini-program action list drawn onto a bitmap through the SDK's canvas code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Canvas2DContextTest {

    /** The view side: a 100 × 100 bitmap that counts redraw requests. */
    static class BitmapCanvas implements ICanvas {
        /**
         * A fresh ARGB_8888 bitmap is fully transparent, which is why untouched pixels compare
         * equal to Color.TRANSPARENT.
         */
        final Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        int flushes;

        @Override public String getCanvasId() { return "c1"; }
        @Override public int getWidth() { return 100; }
        @Override public int getHeight() { return 100; }
        @Override public Bitmap getBitmap() { return bitmap; }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void flush() { flushes++; }
    }

    @Test
    public void drawsFilledPathsWithStylesAndTransforms() throws Exception {
        BitmapCanvas view = new BitmapCanvas();
        Canvas2DContext context = new Canvas2DContext(view);
        // Colours come in two forms, an RGBA array and a hex string, so both are read. The last
        // rect has no fill style of its own after restore.
        JSONArray actions = new JSONArray("["
                + "{\"method\":\"setSize\",\"data\":[50,50]},"
                + "{\"method\":\"setFillStyle\",\"data\":[\"normal\",[255,0,0,255]]},"
                + "{\"method\":\"fillPath\",\"data\":[{\"method\":\"rect\",\"data\":[5,5,10,10]}]},"
                + "{\"method\":\"save\",\"data\":[]},"
                + "{\"method\":\"translate\",\"data\":[25,25]},"
                + "{\"method\":\"setFillStyle\",\"data\":[\"normal\",\"#0000ff\"]},"
                + "{\"method\":\"fillPath\",\"data\":[{\"method\":\"rect\",\"data\":[0,0,5,5]}]},"
                + "{\"method\":\"restore\",\"data\":[]},"
                + "{\"method\":\"fillPath\",\"data\":[{\"method\":\"rect\",\"data\":[40,0,5,5]}]}"
                + "]");

        context.setActions(actions, false);
        context.draw(new Canvas(view.bitmap));

        assertTrue(view.flushes > 0);
        // setSize 50 on a 100 px canvas: every logical unit is 2 px.
        assertEquals(Color.RED, view.bitmap.getPixel(20, 20));
        // The red rect spans 5 to 15 units, which is 10 to 30 px, so (11,11) is inside, (8,8)
        // falls before it and (31,31) falls past its end.
        assertEquals(Color.RED, view.bitmap.getPixel(11, 11));
        assertEquals(Color.TRANSPARENT, view.bitmap.getPixel(8, 8));
        assertEquals(Color.TRANSPARENT, view.bitmap.getPixel(31, 31));
        // translated by 25 (50 px), 5 wide (10 px), drawn blue
        assertEquals(Color.BLUE, view.bitmap.getPixel(55, 55));
        // Blue spans 50 to 60 px, so (62,62) lies outside it.
        assertEquals(Color.TRANSPARENT, view.bitmap.getPixel(62, 62));
        // restore brings back the saved matrix and the saved fill colour (red)
        assertEquals(Color.RED, view.bitmap.getPixel(85, 5));
        // The third rect at x 40 to 45 units covers 80 to 90 px, so 85 is inside and 95 is
        // outside.
        assertEquals(Color.TRANSPARENT, view.bitmap.getPixel(95, 5));
    }
}
