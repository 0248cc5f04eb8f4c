/*
 * Bottom-sheet dialog that shares to WeChat friends or moments, with optional listeners and
 * several ways to load content. Show methods fill title, desc, url, imagePath, imageResId and
 * optionally the heading and listeners, then toggle visibility; the click handlers read those
 * fields at click time. A share click notifies the matching listener first, then picks an image
 * share, a webpage share with a bitmap thumbnail or a webpage share with a path thumbnail from
 * link and imageResId, and dismisses. Listeners stay set across shows until a WithListeners method
 * replaces them.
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

import app.share.wechat.WeChatShare;

public class ShareDialogWithCallbacks extends Dialog {

    public IWXAPI wxApi;
    public Activity activity;
    public LinearLayout friendOption;
    public LinearLayout momentsOption;
    public TextView cancelText;
    public ImageView closeButton;
    public TextView titleText;
    public View rootView;
    public String url;
    public String title;
    public String desc;
    public String imagePath;
    public int imageResId;
    public String link;

    // 0 friend, 1 moments
    public int shareTarget = 0;
    /**
     * Each listener hears only its own option's share click, but the close icon calls onCancel on
     * both.
     */
    public FriendListener friendListener = null;
    public MomentsListener momentsListener = null;

    /**
     * 分享对话框
     * 底部弹起 从底部消失
     * 取消
     */
    public ShareDialogWithCallbacks(Context context) {
        super(context, R.style.ShareDialogTheme);
        initView(context);
    }

    public void initView(Context context) {
        // Must be an Activity or the cast throws; it supplies the resources used for the width and
        // for bitmap decoding.
        activity = (Activity) context;
        String share_appId = "YOUR_WECHAT_APP_ID"; // wxApi appId
        wxApi = WXAPIFactory.createWXAPI(context, share_appId, false);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        friendOption = rootView.findViewById(R.id.pop_share_friends);
        momentsOption = rootView.findViewById(R.id.pop_share_moments);
        cancelText = rootView.findViewById(R.id.pop_share_cancel);
        closeButton = rootView.findViewById(R.id.pop_share_close);
        titleText = rootView.findViewById(R.id.pop_share_title);

        // Attaching the view here gives it layout params, which the width setting below depends
        // on.
        setContentView(rootView);
        // 设置宽度
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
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

        // The listener runs before the share request and before the dialog is dismissed.
        friendOption.setOnClickListener(v -> {
            shareTarget = 0;
            if (friendListener != null) {
                friendListener.onShare(v);
            }
            // A non-empty link, set through setLink, selects a standalone image share of
            // imagePath; otherwise a webpage share with a resource bitmap thumbnail when
            // imageResId is positive, else with imagePath as the thumbnail.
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
            ShareDialogWithCallbacks.this.dismiss();
        });
        momentsOption.setOnClickListener(v -> {
            // Mirror of the friend handler, targeting moments and notifying its own listener.
            shareTarget = 1;
            if (momentsListener != null) {
                momentsListener.onShare(v);
            }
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
            ShareDialogWithCallbacks.this.dismiss();
        });

        // Unlike the close icon, this dismisses without calling onCancel on either listener.
        cancelText.setOnClickListener(v -> {
            ShareDialogWithCallbacks.this.dismiss();
        });

        closeButton.setOnClickListener(v -> {
            if (friendListener != null) {
                friendListener.onCancel();
            }
            if (momentsListener != null) {
                momentsListener.onCancel();
            }
            ShareDialogWithCallbacks.this.dismiss();
        });
    }

    public String getLink() {
        return this.link;
    }


    /**
     * The show methods never clear this, so a link set once keeps every later click on the image
     * branch.
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Resolves imagePath the way showResource resolves urls: values starting with http are kept as
     * is, others are appended to the current environment's H5 base url. Title, desc, url and
     * imageResId keep their earlier values.
     */
    public void showImage(String imagePath) {
        if (imagePath.startsWith("http")) {
            this.imagePath = imagePath;
        } else {
            this.imagePath = AppHuanJingFactory.getCurrentModel().getH5Url() + imagePath;
        }

        // Toggle: a dialog that is already showing is dismissed, and the new values wait for the
        // next show.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * imagePath is left untouched, so a positive resId decides the thumbnail; with resId 0 the
     * previous imagePath is used.
     */
    public void showResource(String title, String desc, int resId, String url) {
        this.title = title;
        this.desc = desc;
        imageResId = resId;

        // For example "/page" becomes the H5 base url followed by "/page", while a value beginning
        // with https passes unchanged.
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
     * Unlike showImage, imagePath is stored without adding a base url, and imageResId is reset to
     * 0 so the click handlers use imagePath as the thumbnail.
     */
    public void showPath(String title, String desc, String imagePath, String url) {
        this.title = title;
        this.desc = desc;
        this.imagePath = imagePath;
        imageResId = 0;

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

    public void showTitledImage(String shareTitle, String imagePath) {
        titleText.setText(shareTitle);
        showImage(imagePath);
    }

    /**
     * Replaces both listeners, null included, before showing; the variants without listeners keep
     * whatever listeners were set before.
     */
    public void showTitledImageWithListeners(String shareTitle, String imagePath, FriendListener friendListener, MomentsListener momentsListener) {
        titleText.setText(shareTitle);
        this.friendListener = friendListener;
        this.momentsListener = momentsListener;
        showImage(imagePath);
    }

    public void showTitledResource(String shareTitle, String title, String desc, int resId, String url) {
        titleText.setText(shareTitle);
        showResource(title, desc, resId, url);
    }


    public void showTitledPath(String shareTitle, String title, String desc, String imagePath, String url) {
        titleText.setText(shareTitle);
        showPath(title, desc, imagePath, url);
    }

    public void showTitledPathWithListeners(String shareTitle, String title, String desc, String imagePath, String url, FriendListener friendListener, MomentsListener momentsListener) {
        titleText.setText(shareTitle);
        this.friendListener = friendListener;
        this.momentsListener = momentsListener;
        showPath(title, desc, imagePath, url);
    }

    /**
     * onShare receives the clicked option view; onCancel fires only from the close icon.
     */
    public interface FriendListener {
        void onShare(View view);

        void onCancel();
    }

    public interface MomentsListener {
        void onShare(View view);

        void onCancel();
    }
}
