/*
 * Bottom-sheet dialog that shares a webpage or an image to WeChat, either to a friend chat or to
 * moments. The constructor inflates the layout, sizes the window to the screen width and wires the
 * click handlers. A show method then fills the title, description, image resource and url fields
 * that those handlers read at click time. Each share click picks the payload from link and
 * imageResId, calls WeChatShare, records an analytics event, posts a VideoShareEvent on the
 * default EventBus and dismisses the dialog.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.event.VideoShareEvent;

import app.share.wechat.WeChatShare;
import app.util.EventTracker;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends Dialog {

    public IWXAPI wxApi;
    public Activity activity;
    public LinearLayout friendOption;
    public LinearLayout momentsOption;
    public TextView cancelText;
    public ImageView closeButton;
    public TextView titleText;
    public View rootView;
    /**
     * Absolute url of the shared page; relative paths are prefixed in showShareWithResource.
     */
    public String url;
    public String title;
    public String desc;
    public String imagePath;
    /**
     * A positive value selects the bitmap thumbnail branch; 0 or less falls back to imagePath.
     */
    public int imageResId;
    /**
     * When non-empty, clicks share imagePath as a standalone image instead of a webpage.
     */
    public String link;

    // 0 friend, 1 moments
    public int shareTarget = 0;

    /**
     * 分享对话框
     * 底部弹起 从底部消失
     * 取消
     */
    public ShareDialog(Context context) {
        super(context, R.style.ShareDialogTheme);
        initView(context);
    }

    public void initView(Context context) {
        // The context must be an Activity or this cast throws ClassCastException; the activity
        // supplies the resources used for the width and for decoding thumbnails.
        activity = (Activity) context;
        String share_appId = "YOUR_WECHAT_APP_ID"; // wxApi appId
        wxApi = WXAPIFactory.createWXAPI(context, share_appId, false);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        friendOption = rootView.findViewById(R.id.pop_share_friends);
        momentsOption = rootView.findViewById(R.id.pop_share_moments);
        cancelText = rootView.findViewById(R.id.pop_share_cancel);
        closeButton = rootView.findViewById(R.id.pop_share_close);
        titleText = rootView.findViewById(R.id.pop_share_title);

        // Inflating with a null parent leaves the root without layout params; setContentView
        // attaches it, so getLayoutParams below returns an object to resize.
        setContentView(rootView);
        // 设置宽度
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Full screen width in pixels, so the sheet spans edge to edge at the bottom.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(layoutParams);
        // 设置弹出位置
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置弹出动画
        getWindow().setWindowAnimations(R.style.ShareDialogAnim);
        // 设置点击外部取消
        setCanceledOnTouchOutside(true);
        // 设置返回键是否可用
        setCancelable(true);

        // Friend share: a set link means an image share; otherwise a webpage share whose thumbnail
        // is the decoded resource when imageResId is positive, else imagePath.
        friendOption.setOnClickListener(v -> {
            shareTarget = 0;
            if (TextUtils.isEmpty(getLink())) {
                if (imageResId > 0) {
                    Resources res = activity.getResources();
                    Bitmap bitmap = BitmapFactory.decodeResource(res, imageResId);
                    WeChatShare.shareWebpageBitmap(wxApi, shareTarget, url, title, desc, bitmap);
                } else {
                    WeChatShare.shareWebpageUrl(wxApi, shareTarget, url, title, desc, imagePath);
                }
            } else {
                WeChatShare.shareImage(wxApi, shareTarget, imagePath);
            }
            // Analytics call with fixed channel and campaign labels, made after the share call
            // returns.
            EventTracker.trackMarketingShare("微信好友", "父亲节活动");
            // Subscribers learn that a share was started; the event is built with no arguments.
            EventBus.getDefault().post(new VideoShareEvent());
            ShareDialog.this.dismiss();
        });
        // Same flow as the friend option, with shareTarget 1 and the moments channel label.
        momentsOption.setOnClickListener(v -> {
            shareTarget = 1;
            if (TextUtils.isEmpty(getLink())) {
                if (imageResId > 0) {
                    Resources res = activity.getResources();
                    Bitmap bitmap = BitmapFactory.decodeResource(res, imageResId);
                    WeChatShare.shareWebpageBitmap(wxApi, shareTarget, url, title, desc, bitmap);
                } else {
                    WeChatShare.shareWebpageUrl(wxApi, shareTarget, url, title, desc, imagePath);
                }
            } else {
                WeChatShare.shareImage(wxApi, shareTarget, imagePath);
            }
            EventTracker.trackMarketingShare("微信朋友圈", "父亲节活动");
            EventBus.getDefault().post(new VideoShareEvent());
            ShareDialog.this.dismiss();
        });

        cancelText.setOnClickListener(v -> {
            ShareDialog.this.dismiss();
        });

        closeButton.setOnClickListener(v -> {
            ShareDialog.this.dismiss();
        });
    }

    public String getLink() {
        return this.link;
    }


    /**
     * Stores the share content and toggles visibility: a dialog that is already showing is
     * dismissed rather than refreshed, so the new values only apply at the next show.
     */
    public void showShareWithResource(String title, String desc, int resId, String url) {
        this.title = title;
        this.desc = desc;
        imageResId = resId;

        // Any url starting with http, https included, is used as is; other values are treated as
        // paths, e.g. "/page?id=1" becomes the current environment's H5 base url followed by
        // "/page?id=1".
        if (url.startsWith("http")) {
            this.url = url;
        } else {
            this.url = AppHuanJingFactory.getCurrentModel().getH5Url() + url;
        }

        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Sets the heading text first and then delegates, so the heading changes even when the call
     * only dismisses.
     */
    public void showTitledShareWithResource(String shareTitle, String title, String desc, int resId, String url) {
        titleText.setText(shareTitle);
        showShareWithResource(title, desc, resId, url);
    }
}
