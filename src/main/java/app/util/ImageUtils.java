package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Image helpers: Base64 forms, image URLs and a blurred cover.
 */
public class ImageUtils {

    private static final String[] IMAGE_SUFFIXES = {".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp"};

    /** Base64 of the UTF-8 bytes of text, on one line; null counts as "". */
    public static String base64Encode(String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Base64 of the file's bytes, on one line; "" when the path is empty or the file can't be read. */
    public static String fileToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            LogUtils.logDebug("fileToBase64 failed: " + e.getMessage());
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Whether url's path ends in an image suffix (the query is ignored, case too). */
    public static boolean isImagePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        path = path.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** Whether url is served by Aliyun OSS (a host under aliyuncs.com). */
    public static boolean isAliyunUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.toLowerCase(Locale.ROOT).endsWith("aliyuncs.com");
    }

    /**
     * The OSS URL that asks the server for the image filled to width × height pixels. An existing
     * query is kept, and the process parameter is appended to it.
     */
    public static String buildOssResizeUrl(String url, int width, int height) {
        String process = "x-oss-process=image/resize,m_fill,w_" + width + ",h_" + height;
        return url + (url.contains("?") ? "&" : "?") + process;
    }

    /**
     * Downloads the image at url and returns it blurred with a box blur of the given radius in
     * pixels (0 or less leaves it sharp). Blocks; call it off the main thread. Null when the
     * download or the decode fails.
     */
    public static Bitmap downloadBlurredBitmap(String url, int radius) {
        Bitmap source;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                source = BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.logDebug("downloadBlurredBitmap failed: " + e.getMessage());
            return null;
        }
        if (source == null || radius <= 0) {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, true);
        boxBlur(tmp, pixels, w, h, radius, false);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** One pass of a box blur, along rows or along columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean rows) {
        int lines = rows ? h : w;
        int len = rows ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = rows ? src[line * w + k] : src[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int out = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                dst[rows ? line * w + i : i * w + line] = out;
            }
        }
    }
}
