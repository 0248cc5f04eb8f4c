/*
 * Binds the same video item layout through BaseQuickAdapter with load-more support, passing the
 * item list to the base class. convert fills each item: a cover from the first-frame or cover URL,
 * avatar, name, title, counts, like icon and a follow icon whose state followedVideos can override
 * per creator. Like, share, follow and avatar clicks pass through ensureLogin and report the
 * item's current layout position to the ItemActionListener. Item views go into viewCache by
 * adapter position as they detach.
 */
package app.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.AliyunVideoListBean;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.widget.CircularImage;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.dialog.listener.ItemActionListener;
import app.storage.PrefsCache;
import app.util.ActivityUtils;
import app.util.EventTracker;
import app.util.FormatUtils;
import app.util.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoQuickAdapter extends BaseQuickAdapter<AliyunVideoListBean.VideoDataBean.VideoListBean, BaseViewHolder> implements LoadMoreModule {

    public Context context;

    public ItemActionListener listener;

    /**
     * Records read in convert; a matching creator id overrides the bean's follow flag.
     */
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> followedVideos = new ArrayList<>();
    public HashMap<Integer,View> viewCache = new HashMap<>();


    /**
     * Every item inflates item_aliyun_list; the list becomes BaseQuickAdapter's data.
     */
    public VideoQuickAdapter(Context context,List<AliyunVideoListBean.VideoDataBean.VideoListBean> list) {
        super(R.layout.item_aliyun_list,list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, AliyunVideoListBean.VideoDataBean.VideoListBean videoListBean) {
        final ImageView coverImageView = holder.findView(R.id.aliyun_item_cover);
        FrameLayout coverFrame = (FrameLayout) holder.findView(R.id.rl_container);
        ViewGroup bottomBar = (ViewGroup) holder.findView(R.id.ll_bottom_bar);
        final ImageView likeView = holder.findView(R.id.like);
        final TextView shareText = holder.findView(R.id.subscribe); //分享点击事件
        final TextView praiseText = holder.findView(R.id.likeCount);
        final ImageView mTodayView = holder.findView(R.id.mToday);
        final CircularImage userIconView = holder.findView(R.id.mAvatar);
        final TextView userNameText = holder.findView(R.id.mName);
        final TextView titleText = holder.findView(R.id.mAduioName);
        String imageUrl = null;
        // Prefers the first-frame URL and falls back to the cover URL when it is null or empty.
        if (!TextUtils.isEmpty(videoListBean.getFirstFrameUrl())) {
            imageUrl = videoListBean.getFirstFrameUrl();
        } else {
            imageUrl = videoListBean.getCoverUrl();
        }
        // Unlike VideoListAdapter, the cover loads on every bind with no Activity-state check.
        ImageLoader2.loadImage(context, imageUrl, coverImageView, 0);

        userNameText.setText(videoListBean.getCreateUserName());

        titleText.setText(videoListBean.getTitle());

        // Counts are written only when positive. A zero clears the text of a recycled view.
        if (videoListBean.getShareNum() > 0)
            shareText.setText(FormatUtils.formatCount(videoListBean.getShareNum() + ""));
        else
            shareText.setText("");
        if (videoListBean.getPraiseNum() > 0)
            praiseText.setText(FormatUtils.formatCount(videoListBean.getPraiseNum() + ""));
        else
            praiseText.setText("");

        ImageLoader2.loadImage(context, videoListBean.getHeadImage(), userIconView, R.mipmap.user_icon_default);


        if (videoListBean.getUserIsPraise() == 0) {
            likeView.setImageResource(R.mipmap.iocic_nlike);
        } else {
            likeView.setImageResource(R.mipmap.iocic_yes_like);
        }

        // Bean flag 0 means not followed, so the icon shows; other values hide it but keep its
        // space.
        if (videoListBean.getUserIsFollow() == 0) {
            mTodayView.setVisibility(View.VISIBLE);
        } else {
            mTodayView.setVisibility(View.INVISIBLE);
        }

        // A matching record overrides the bean; with several matches the last in the list decides.
        if (followedVideos.size() > 0) {
            for (int i = 0; i < followedVideos.size(); i++) {
                if (followedVideos.get(i).getCreateUserId() == videoListBean.getCreateUserId()) {
                    if (followedVideos.get(i).getUserIsFollow() == 0) {
                        mTodayView.setVisibility(View.VISIBLE);
                    } else {
                        mTodayView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // The position is read at click time with getLayoutPosition, so it reflects inserts or
        // removals made since this bind.
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A failed check here posts a LogoutEvent and tracks the login page; ensureLogin
                // then checks again and, if still logged out, opens login.
                if (!isLoggedIn()) {
                    //登录页面展示
                    EventTracker.trackLoginPageShow("点赞");
                }
                if (ensureLogin() && listener != null) {
                    listener.onPraiseClick(v, holder.getLayoutPosition(), videoListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    //登录页面展示
                    EventTracker.trackLoginPageShow("转发");
                }
                if (ensureLogin() && listener != null) {
                    listener.onShareClick(v, holder.getLayoutPosition(), videoListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTodayView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    //登录页面展示
                    EventTracker.trackLoginPageShow("关注");
                }

                if (ensureLogin() && listener != null) {
                    listener.onFollowClick(v, holder.getLayoutPosition(), videoListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Avatar clicks need login but track no login-page event.
        userIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (ensureLogin() && listener != null) {
                    listener.onAvatarClick(v, holder.getLayoutPosition(), videoListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Logged in needs token, branch and actor all non-empty; a failure posts a LogoutEvent with
     * action 1 before returning false.
     */
    public boolean isLoggedIn() {
        if (TextUtils.isEmpty(PrefsCache.getInstance().getString("token")) || TextUtils.isEmpty(NetUtil.getBranch()) || TextUtils.isEmpty(NetUtil.getActor())) {
            LogoutEvent event = new LogoutEvent();
            event.setAction(1);
            EventBus.getDefault().post(event);
            return false;
        }
        return true;
    }

    /**
     * True when logged in; otherwise opens the login screen and returns false.
     */
    public boolean ensureLogin() {
        if (isLoggedIn()) {
            return true;
        }
        ActivityUtils.toLogin(context);
        return false;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stored under NO_POSITION (-1) when the holder no longer maps to an item.
        viewCache.put(holder.getAdapterPosition(),holder.itemView);
    }

    public void setAliyunViewOnClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

}
