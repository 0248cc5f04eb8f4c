/*
 * Builds WeChat share requests with the Open SDK and sends them from a new thread, so the caller
 * never waits. registerApp2 creates and registers an IWXAPI and stores it in the static api field,
 * but each share method uses the IWXAPI passed to it. The two webpage shares first check that the
 * client is installed, then build a webpage message with a title, a description and an optional
 * 150 by 150 thumbnail. shareImage downloads an image and sends it as an image message. If a
 * thumbnail step fails, the error is swallowed and the message is still sent without a thumbnail.
 */
package app.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ActivityUtils;
import app.util.ToastUtils;

/*** 微信分享*/
public class WeChatShare {


    /**
     * Assigned by registerApp2 in this class. The share methods read their own IWXAPI argument,
     * not this field.
     */
    public static IWXAPI api;


    /**
     * Builds a request id by delegating to appendTimestamp; e.g. "img" at 12345 ms gives
     * "img12345".
     */
    public static String makeTransaction(String type) {
        return appendTimestamp(type);
    }

    public static String appendTimestamp(String type) {
        // A null type yields only the millisecond count, rather than the "null" prefix that string
        // concatenation would produce.
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return type + System.currentTimeMillis();
    }


    /** * 注册应用id到微信 */
    public static void registerApp2(Context context) {
        // The third argument turns signature checking on. The same app id is registered right
        // after creation, so later requests go out under it.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * * 微信分享某个网页
     */

    public static void shareWebpageBitmap(final IWXAPI api, final int scene, final String url,
                                          final String title, final String description, final Bitmap bitmap) {
        // The install check runs on the calling thread, before any worker starts. When the client
        // is missing, only the toast appears and nothing is sent.
        boolean isInstalled = api.isWXAppInstalled();
        if (!isInstalled) {
            ToastUtils.show("您还没有安装微信");
            return;
        }
        // A new thread per call builds and sends the message. The method returns at once and
        // reports no result to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = description;
                    // Any failure while making the thumbnail is swallowed here, so the request
                    // still goes out with just the title and description.
                    try {
                        if (bitmap == null) {
                            // only set the title and description
                        } else {
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                            // The caller's bitmap is recycled right after scaling, so the caller
                            // can't draw or reuse it once this share has started.
                            bitmap.recycle();
                            msg.thumbData = ActivityUtils.compressBitmap(thumbBmp, true);
                        }
                    } catch (Exception e) {
                        // set the title and description
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // A fixed transaction string, unlike shareImage, which stamps its id with the
                    // time.
                    req.transaction = "webpage";
                    req.message = msg;
                    req.scene = scene;
                    api.sendReq(req);
                } catch (Exception e) {
                    // Errors outside the thumbnail step, such as in building or sending the
                    // request, are only printed.
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * * 微信分享某个网页，缩略图从网络地址下载
     *
     * @param api IWXAPI
     */

    public static void shareWebpageUrl(final IWXAPI api, final int scene, final String url,
                                       final String title, final String description, final String urlBitmap) {
        boolean isInstalled = api.isWXAppInstalled();
        if (!isInstalled) {
            ToastUtils.show("您还没有安装微信");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = description;
                    try {
                        // Only values starting with "http" are downloaded, which covers https as
                        // well. A null or other value sends the message without a thumbnail.
                        if (urlBitmap == null || !urlBitmap.startsWith("http")) {
                            // only set the title and description
                        } else {
                            // The download runs on the worker thread. The stream is closed in the
                            // finally block even when decoding throws, and any download, decode or
                            // scaling error falls to the catch below.
                            java.io.InputStream in = new java.net.URL(urlBitmap).openStream();
                            Bitmap bitmap;
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                            bitmap.recycle();
                            msg.thumbData = ActivityUtils.compressBitmap(thumbBmp, true);
                        }
                    } catch (Exception e) {
                        // set the title and description
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage";
                    req.message = msg;
                    req.scene = scene;
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Unlike the webpage shares, there is no install check here. The scene argument goes into the
     * request unchanged.
     */
    public static void shareImage(final IWXAPI msgApi, final int wxSceneTimeline,
                                   final String absolutePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXMediaMessage msg = new WXMediaMessage();
                    try {
                        // A null or non-http path skips the image, and a message with no media
                        // object is still sent.
                        if (absolutePath == null || !absolutePath.startsWith("http")) {
                            // only set the title and description
                        } else {
                            java.io.InputStream in = new java.net.URL(absolutePath).openStream();
                            Bitmap bitmap;
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            WXImageObject imageObject = new WXImageObject(bitmap);
                            msg.mediaObject = imageObject;
                            // Scaling to the bitmap's own size can return the very same object.
                            // The source is therefore recycled only when a new copy was made,
                            // which keeps the bitmap held by imageObject intact. The thumbnail is
                            // the full-size image.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                            if (thumbBmp != bitmap) {
                                bitmap.recycle();
                            }
                            msg.thumbData = ActivityUtils.compressBitmap(thumbBmp, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Each image share gets a time-stamped id: "img" followed by the current
                    // millis.
                    req.transaction = makeTransaction("img");
                    req.message = msg;
                    req.scene = wxSceneTimeline;
                    msgApi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
