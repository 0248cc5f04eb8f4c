/*
 * Shows a full-width bottom sheet that shares to WeChat, either to a friend (shareType 0) or to
 * Moments (shareType 1). Callers set video, filePath and imageResId as needed, then call showShare
 * or showShareWithTitle, which store the title, description, image URL and link and then toggle
 * the dialog. A share click picks the payload: a non-empty filePath sends that image file;
 * otherwise a webpage card goes out with a bitmap decoded from imageResId when it is positive, or
 * with shareImageUrl. Both share clicks then log the channel, post a VideoShareEvent and dismiss.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.AliyunVideoListBean;
import com.teltevex.vep.bean.event.VideoShareEvent;

import app.share.wechat.WeChatShare;
import app.util.EventTracker;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog2 extends Dialog{

    /**
     * Cast from the constructor's context, so the dialog must be built with an Activity; it
     * supplies the resources for screen width and bitmap decoding.
     */
    public Activity activity;
    public LinearLayout wechatButton;
    public LinearLayout momentsButton;
    public TextView cancelButton;
    public ImageView closeButton;
    /**
     * 0 for a WeChat friend, 1 for Moments; each share click sets it before sending, so outside a
     * click it holds the last channel used.
     */
    public int shareType = 0;
    /**
     * Drawable used as the card thumbnail; only values above 0 are used, otherwise shareImageUrl
     * is sent.
     */
    public int imageResId;
    public TextView titleView;
    /**
     * When non-empty, share clicks send this file as an image instead of a webpage card.
     */
    public String filePath;
    public AliyunVideoListBean.VideoDataBean.VideoListBean video;
    public IWXAPI wxApi;

    public String shareTitle;
    public String shareDesc;
    /**
     * Set by showShare, which prefixes relative links with the environment's H5 base URL.
     */
    public String shareLink;
    public String shareImageUrl;
    public View rootView;

    public ShareDialog2(Context context) {
        super(context, R.style.dialog_bottom_full2);
        initView(context);
    }

    public String getFilePath() {
        return filePath;
    }

    public AliyunVideoListBean.VideoDataBean.VideoListBean getVideo() {
        return video;
    }

    /**
     * Inflates the sheet, sizes and positions it, and wires the four buttons; it runs once, from
     * the constructor.
     */
    public void initView(Context context) {
        activity = (Activity) context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        // Inflated without a parent, so the layout params read below exist only after
        // setContentView has attached the view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_share_type2, null);
        wechatButton = rootView.findViewById(R.id.item_weixin);
        momentsButton = rootView.findViewById(R.id.item_pengyouquan);
        cancelButton = rootView.findViewById(R.id.cancel);
        closeButton = rootView.findViewById(R.id.close);
        titleView = rootView.findViewById(R.id.tv_title);

        setContentView(rootView);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Stretches the sheet to the full screen width, e.g. 1080 px on a 1080×2340 display.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(layoutParams);
        // Anchors the window to the bottom edge with the bottom-sheet animation; tapping outside
        // or Back dismisses it.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Friend share: whichever payload is sent, the click also tracks the channel and posts a
        // VideoShareEvent on the default EventBus before dismissing.
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 0: 微信好友
                shareType = 0;
                // 微信分享·
                if (TextUtils.isEmpty(getFilePath())) {
                    // Resource-id case: the drawable is decoded on the UI thread on every click.
                    if (imageResId > 0) {
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), imageResId);
                        WeChatShare.shareWebpageBitmap(wxApi,shareType,shareLink,shareTitle,shareDesc,bitmap);
                    } else {
                        // No resource id, so WeChatShare gets the remote image URL instead of a
                        // bitmap.
                        WeChatShare.shareWebpageUrl(wxApi,shareType,shareLink,shareTitle,shareDesc,shareImageUrl);
                    }
                }else {
                    WeChatShare.shareImage(wxApi,shareType,getFilePath());
                }

                //统计 微信好友
                EventTracker.trackVideoShare("微信好友", getVideo());

                VideoShareEvent videoShareEvent = new VideoShareEvent();
                EventBus.getDefault().post(videoShareEvent);

                // Dismissing keeps the stored fields; the next showShare overwrites them.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Moments share; same flow as the friend branch except for shareType 1 and the tracking
        // label.
        momentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 1: 微信朋友圈
                shareType = 1;
                // 微信分享·
                if (TextUtils.isEmpty(getFilePath())){
                    if (imageResId > 0) {
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), imageResId);
                        WeChatShare.shareWebpageBitmap(wxApi,shareType,shareLink,shareTitle,shareDesc,bitmap);
                    } else {
                        WeChatShare.shareWebpageUrl(wxApi,shareType,shareLink,shareTitle,shareDesc,shareImageUrl);
                    }
                }else{
                    WeChatShare.shareImage(wxApi, shareType,getFilePath());
                }

                //统计 微信朋友圈
                EventTracker.trackVideoShare("微信朋友圈", getVideo());

                VideoShareEvent videoShareEvent = new VideoShareEvent();
                EventBus.getDefault().post(videoShareEvent);

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Cancel and close only dismiss, with no share and no event posted.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setVideo(AliyunVideoListBean.VideoDataBean.VideoListBean video) {
        this.video = video;
    }

    /**
     * shareLink must not be null, since startsWith is called on it. Any link beginning with http,
     * https included, is kept; otherwise e.g. "video/42" becomes the H5 base URL followed by
     * "video/42".
     */
    public void showShare(String title, String desc, String imageUrl, String shareLink) {
        shareTitle = title;
        shareDesc = desc;
        shareImageUrl = imageUrl;
        if (shareLink.startsWith("http")) {
            this.shareLink = shareLink;
        } else {
            this.shareLink = AppHuanJingFactory.getCurrentModel().getH5Url() + shareLink;
        }
        // Toggles: a call while the sheet is visible hides it instead of refreshing it, though the
        // new values are already stored.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Sets the header text first, then follows the showShare path.
     */
    public void showShareWithTitle(String tt, String title, String desc, String imageUrl, String shareLink) {
        titleView.setText(tt);
        showShare(title, desc, imageUrl, shareLink);
    }

    /**
     * Static accessors read or write the dialog's fields directly; setShareType returns the value
     * it stored.
     */
    public static Activity getActivity(ShareDialog2 shareDialog2) {
        return shareDialog2.activity;
    }
    public static IWXAPI getWxApi(ShareDialog2 shareDialog2) {
        return shareDialog2.wxApi;
    }
    public static int getShareType(ShareDialog2 shareDialog2) {
        return shareDialog2.shareType;
    }
    public static int setShareType(ShareDialog2 shareDialog2, int shareType) {
        shareDialog2.shareType = shareType;
        return shareDialog2.shareType;
    }
    public static String getShareLink(ShareDialog2 shareDialog2) {
        return shareDialog2.shareLink;
    }
    public static String getShareTitle(ShareDialog2 shareDialog2) {
        return shareDialog2.shareTitle;
    }
    public static String getShareDesc(ShareDialog2 shareDialog2) {
        return shareDialog2.shareDesc;
    }
    public static String getShareImageUrl(ShareDialog2 shareDialog2) {
        return shareDialog2.shareImageUrl;
    }

    public static int getImageResId(ShareDialog2 shareDialog2) {
        return shareDialog2.imageResId;
    }
}
