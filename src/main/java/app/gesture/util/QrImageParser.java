/*
 * Turns a picture named by a URI into the text of its QR code. loadBitmap reads the picture twice,
 * once for its size and once, downsampled by a power of two, for its pixels. parseFromUri turns
 * those pixels into luminance and asks ZXing for a QR code, first with the hybrid binarizer and
 * then with the global histogram one. A missing picture, a read error or no code found all end in
 * null.
 */
package app.gesture.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the QR code in a picture (ZXing).
 */
public class QrImageParser {

    /** Larger pictures are scaled down to about this many pixels a side before decoding. */
    private static final int MAX_SIDE = 1024;

    /**
     * The text of the QR code in the picture at uri, or null when the picture can't be read or
     * holds no readable QR code. Runs on the calling thread.
     */
    public static String parseFromUri(Activity activity, Uri uri) {
        Bitmap bitmap = loadBitmap(activity, uri);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies every ARGB pixel, one row of width values after another, which is the layout
        // RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // Searching only for QR codes and letting ZXing try harder trades speed for more
        // successful reads.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            // A flat, evenly lit picture sometimes reads only with the global binarizer.
            try {
                // Reuses the same source and hints; only the way pixels are split into black and
                // white changes.
                Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                return result.getText();
            } catch (NotFoundException again) {
                return null;
            }
        }
    }

    private static Bitmap loadBitmap(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Reads only the picture's size, without allocating its pixels.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            // Doubles the sample while half the sampled size would still reach 1024 on a side: a
            // 4000x3000 picture gives 2, since 4000/4 = 1000 and 3000/4 = 750 are below, so it
            // decodes at 2000x1500; a 1500x1000 picture stays at 1.
            while (bounds.outWidth / (sample * 2) >= MAX_SIDE || bounds.outHeight / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // Opens a fresh stream because the size pass has already read and closed the first
            // one.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
