/*
 * Binds a vertical list of videos to RecyclerView items, showing creator, title, share and praise
 * counts, like state, a follow icon and a cover image that loads only while the hosting Activity
 * is alive. Follow changes made after binding are kept in followedVideos by creator id and
 * override the bean's own follow flag on each bind. Views go into viewCache by adapter position as
 * they detach, and each bind tags its item view with its position, which lets refreshFollowButtons
 * update cached views without touching ones rebound elsewhere. Like, share, follow and avatar
 * clicks pass through ensureLogin before reaching the ItemActionListener.
 */
package app.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.AliyunVideoListBean;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.widget.CircularImage;

import app.dialog.listener.ItemActionListener;
import app.storage.PrefsCache;
import app.util.ActivityUtils;
import app.util.EventTracker;
import app.util.FormatUtils;
import app.util.ImageLoader2;
import app.util.LogUtils;
import app.util.image.GlideImageLoader;
import app.util.image.ImageListener;
import app.util.image.ImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder>{

    /**
     * Backing list; set by setVideos or by the first appendVideos, which then keeps the passed
     * list itself and adds later pages to it.
     */
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> videos;
    public Context context;

    /**
     * Screen size in pixels, captured once in the constructor.
     */
    public Point screenSize = new Point();

    public ItemActionListener listener;

    /**
     * One record per creator id holding the latest follow flag passed to updateFollowState.
     */
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> followedVideos = new ArrayList<>();
    /**
     * Adapter position mapped to the last item view detached at that position; entries here are
     * only overwritten.
     */
    public HashMap<Integer,View> viewCache = new HashMap<>();

    public VideoListAdapter(Context context) {
        this.context = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenSize.x = displayMetrics.widthPixels;
        screenSize.y= displayMetrics.heightPixels;
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller must trigger a refresh.
     */
    public void setVideos(List<AliyunVideoListBean.VideoDataBean.VideoListBean> aliyunListBeans) {
        this.videos = aliyunListBeans;
    }

    /**
     * Adds a page and notifies only the inserted range.
     */
    public void appendVideos( List<AliyunVideoListBean.VideoDataBean.VideoListBean> list ) {
        if (videos == null){
            videos = list;
        } else {
            videos.addAll(list);
        }
        // The range starts at the old size: with 10 videos and a 5-item page, size becomes 15 and
        // items 10 to 14 are inserted. On a null list the range starts at 0.
        notifyItemRangeInserted(videos.size() - list.size(), list.size());
        LogUtils.logInfo("AdapterVideoListBeanItems.size=================" + videos.size());
    }

    /**
     * The first call for a creator stores the bean itself; later calls copy only the follow flag
     * into every stored record with that creator id, so stored records change in place.
     */
    public void updateFollowState(AliyunVideoListBean.VideoDataBean.VideoListBean videoListBean){
        if (followedVideos.size() == 0){
            followedVideos.add(videoListBean);
        }else{
            boolean isHasItem = false;
            for (int i=0;i<followedVideos.size();i++){
                if (followedVideos.get(i).getCreateUserId() == videoListBean.getCreateUserId()){
                    isHasItem = true;
                    followedVideos.get(i).setUserIsFollow(videoListBean.getUserIsFollow());
                }
            }
            if (!isHasItem){
                followedVideos.add(videoListBean);
            }
        }
    }

    /**
     * Shows or hides the follow icon on cached item views for every video whose creator has a
     * record. Positions with no cached view, or whose cached view is now bound to another
     * position, are skipped.
     */
    public void refreshFollowButtons(){
        // Nothing to apply until a follow change has been recorded and at least one view has
        // detached.
        if (followedVideos.size() == 0) return;
        if (viewCache.size() == 0) return;
        // Checks every video against every record, so a creator with several videos updates each
        // of their cached views.
        for (int i=0;i<videos.size();i++){
            for (int j=0;j<followedVideos.size();j++){
                if (videos.get(i).getCreateUserId() == followedVideos.get(j).getCreateUserId()){
                    // The tag holds the position of the view's latest bind. A cache entry for
                    // position 3 whose view was since rebound to position 9 carries tag 9, fails
                    // the check and is skipped.
                    if (viewCache.get(i) == null || !Integer.valueOf(i).equals(viewCache.get(i).getTag(R.id.mToday))){
                        continue;
                    }
                    ImageView followButton = viewCache.get(i).findViewById(R.id.mToday);

                    // Follow flag 0 shows the follow icon; any other value hides it but keeps its
                    // space (INVISIBLE).
                    if (followedVideos.get(j).getUserIsFollow() == 0){
                        followButton.setVisibility(View.VISIBLE);
                    }else{
                        followButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    public void setAliyunViewOnClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Logged in means token, branch and actor are all non-empty. Any failed check posts a
     * LogoutEvent with action 1; hasLoginInfo makes the same check without posting.
     */
    public boolean isLoggedIn() {
        if (!hasLoginInfo()) {
            LogoutEvent event = new LogoutEvent();
            event.setAction(1);
            EventBus.getDefault().post(event);
            return false;
        }
        return true;
    }

    /**
     * Returns true when logged in; otherwise isLoggedIn has already posted the LogoutEvent, and
     * this also opens the login screen and returns false.
     */
    public boolean ensureLogin() {
        if (isLoggedIn()) {
            return true;
        }
        ActivityUtils.toLogin(context);
        return false;
    }

    private boolean hasLoginInfo() {
        return !(TextUtils.isEmpty(PrefsCache.getInstance().getString("token")) || TextUtils.isEmpty(NetUtil.getBranch()) || TextUtils.isEmpty(NetUtil.getActor()));
    }

    /**
     * Every item uses item_aliyun_list; the int parameter is the view type RecyclerView passes,
     * whatever its name.
     */
    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_aliyun_list, parent, false);
        VideoListAdapter.ViewHolder viewHolder = new VideoListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VideoListAdapter.ViewHolder holder, int position) {
        AliyunVideoListBean.VideoDataBean.VideoListBean videoListBean = videos.get(position);
        // Records which position this view now shows; refreshFollowButtons compares it with the
        // viewCache key.
        holder.itemView.setTag(R.id.mToday, position);


        // Prefers the first-frame URL and falls back to the cover URL when it is null or empty.
        String imageUrl = null;
        if (!TextUtils.isEmpty(videoListBean.getFirstFrameUrl()))  {
            imageUrl = videoListBean.getFirstFrameUrl();
        }else {
            imageUrl = videoListBean.getCoverUrl();
        }

        final ImageView coverImageView = holder.getCoverImage();
        final ImageView likeView = holder.getLikeButton();
        final TextView shareText = holder.getShareText();
        final ImageView mTodayView = holder.getFollowButton();
        final ImageView userIconView = holder.getAvatarImage();
        final TextView titleText =holder.getTitleText();
        final TextView userNameText = holder.getNameText();
        final TextView praiseText = holder.getPraiseText();


        userNameText.setText(videoListBean.getCreateUserName());

        titleText.setText(videoListBean.getTitle());

        // Counts are written only when positive. A zero restores the text the layout gave this
        // view.
        if (videoListBean.getShareNum() > 0) {
            shareText.setText(FormatUtils.formatCount(videoListBean.getShareNum()+""));
        } else {
            shareText.setText(holder.shareDefaultText);
        }
        if (videoListBean.getPraiseNum() >0) {
            praiseText.setText(FormatUtils.formatCount(videoListBean.getPraiseNum()+""));
        } else {
            praiseText.setText(holder.praiseDefaultText);
        }

        ImageLoader2.loadImage(context, videoListBean.getHeadImage(), userIconView, R.mipmap.user_icon_default);


        if (videoListBean.getUserIsPraise() == 0){
            likeView.setImageResource(R.mipmap.iocic_nlike);
        }else{
            likeView.setImageResource(R.mipmap.iocic_yes_like);
        }

        // Starts from the bean's own follow flag, 0 meaning not followed, so the icon shows.
        if (videoListBean.getUserIsFollow() == 0){
            mTodayView.setVisibility(View.VISIBLE);
        }else{
            mTodayView.setVisibility(View.INVISIBLE);
        }

        // A record in followedVideos for the same creator overrides the bean; with several matches
        // the last in the list decides.
        if (followedVideos.size() > 0){
            for (int i=0;i<followedVideos.size();i++){
                if (followedVideos.get(i).getCreateUserId() == videoListBean.getCreateUserId()){
                    if (followedVideos.get(i).getUserIsFollow() == 0){
                        mTodayView.setVisibility(View.VISIBLE);
                    }else {
                        mTodayView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // Click handlers capture the position from this bind, not the position at click time.
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tracks the login-page view before ensureLogin, which then posts a LogoutEvent
                // and opens login when the check fails.
                if (!hasLoginInfo()){
                    //登录页面展示
                    EventTracker.trackLoginPageShow("点赞");
                }
                if (ensureLogin() && listener != null) {
                    listener.onPraiseClick(v, position,videoListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        shareText.setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View v){
                if (!hasLoginInfo()){
                    //登录页面展示
                    EventTracker.trackLoginPageShow("转发");
                }
                if (ensureLogin() && listener != null){
                    listener.onShareClick(v,position,videoListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTodayView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!hasLoginInfo()){
                    //登录页面展示
                    EventTracker.trackLoginPageShow("关注");
                }
                if (ensureLogin() && listener != null){
                    listener.onFollowClick(v,position,videoListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Avatar clicks need login too but log no login-page event.
        userIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (ensureLogin() && listener != null){
                    listener.onAvatarClick(v,position,videoListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Covers load only for an Activity context that is not finishing or, from API 17 where
        // isDestroyed exists, destroyed; any other context leaves the cover unloaded.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    loadFirstFrame(holder, imageUrl,coverImageView);
                }
            } else {
                if (!activity.isFinishing()) {
                    loadFirstFrame(holder, imageUrl,coverImageView);

                }
            }
        }
    }

    /**
     * A new loader is built per call; the bitmap request uses a 0.1 size multiplier and shows
     * black on error.
     */
    public final void loadFirstFrame(VideoListAdapter.ViewHolder holder, String url,ImageView cover) {
        GlideImageLoader ImageLoader = new GlideImageLoader();
        ImageLoader.loadUrl(context,url, new ImageOptions.Builder().
                asBitmap().
                error(android.R.color.black).
                sizeMultiplier(0.1f).build());
        ImageLoader.setListener(new ImageListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, boolean fromMemoryCache) {
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();

                int viewWidth = screenSize.x;
                int viewHeight = screenSize.y;
                return false;
            }

            @Override
            public boolean onLoadFailed(String msg, boolean fromMemoryCache) {
                return false;
            }
        });
        // Starts the request into the cover once the URL, options and listener are set on this
        // loader.
        ImageLoader.load(cover);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any list is set.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // getAdapterPosition is NO_POSITION (-1) when the holder no longer maps to an item, and
        // the view is then stored under -1.
        viewCache.put(holder.getAdapterPosition(),holder.itemView);
    }

    /**
     * Looks each child view up once so that binds reuse the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public ViewGroup bottomBar;
        public ImageView likeButton;
        public TextView shareCountText;
        public TextView praiseCountText;
        public ImageView followButton;
        public CircularImage avatarImage;
        public TextView nameText;
        public TextView titleText;
        private CharSequence shareDefaultText;
        private CharSequence praiseDefaultText;

        public ViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.aliyun_item_cover);
            FrameLayout coverFrame = (FrameLayout) itemView.findViewById(R.id.rl_container);
            bottomBar = (ViewGroup) itemView.findViewById(R.id.ll_bottom_bar);
            likeButton = (ImageView) itemView.findViewById(R.id.like);
            shareCountText = (TextView) itemView.findViewById(R.id.subscribe);
            praiseCountText = (TextView) itemView.findViewById(R.id.likeCount);
            // Captured at construction, before any bind overwrites the count text.
            shareDefaultText = shareCountText.getText();
            praiseDefaultText = praiseCountText.getText();
            followButton = (ImageView) itemView.findViewById(R.id.mToday);
            avatarImage = (CircularImage) itemView.findViewById(R.id.mAvatar);
            nameText = (TextView) itemView.findViewById(R.id.mName);
            titleText = (TextView) itemView.findViewById(R.id.mAduioName);

        }

        public CircularImage getAvatarImage() {
            return avatarImage;
        }

        public ViewGroup getBottomBar() {
            return bottomBar;
        }

        public ImageView getCoverImage() {
            return coverView;
        }

        public ImageView getFollowButton() {
            return followButton;
        }

        public ImageView getLikeButton() {
            return likeButton;
        }

        public TextView getTitleText() { return titleText;}

        public TextView getPraiseText() { return praiseCountText;}

        public TextView getNameText() { return nameText;}

        public TextView getShareText() { return shareCountText;}

    }
}
