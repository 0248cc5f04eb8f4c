/*
 * Lets the user pick or record one video to post and shows it in a single-slot list. The adapter's
 * add slot calls addListener, which opens the gallery through openGallery2. The picked media come
 * back in MediaResultCallback, which measures each video, passes its file name and real path to
 * UploadPresenter.saveVideoPath and puts the result into the adapter. Tapping a listed video plays
 * it in the selector's player. Upload results reach onVideoUploaded, which forwards them to
 * showUploadResult.
 */
package com.teltevex.vep.module.find.smallvideo;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.UploadVideoBean;
import com.teltevex.vep.module.base.BaseMVPActivity;

import app.client.core.module.find.video.adapter.VideoListAdapter;
import app.video.presenter.UploadPresenter;
import home.view.VideoUploadView;
import app.util.ImageEngineProvider;
import base.ui.util.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class PostVideoActivity extends BaseMVPActivity<UploadPresenter> implements VideoUploadView {


    @BindView(R.id.ed_dec)
    public EditText edDec;
    @BindView(R.id.m_recycler_view)
    public RecyclerView mRecyclerView;


    /**
     * Holds the latest list returned by the picker and is overwritten on every selection.
     */
    public List<LocalMedia> selectedMedia;

    public VideoListAdapter mediaAdapter;
    @Override
    public Object provideContent() {
        return R.layout.activity_post_video;
    }

    @Override
    public void loadData(@Nullable Intent savedInstanceState) {
        showTitle(getResources().getString(R.string.txt_send_video), true);
        StatusBarUtil.setStatusBar(this, false, true, R.color.title_bar_bg);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // addListener is declared further down, but as a field initializer it is already set when
        // loadData runs. A max count of 1 limits the list to one video.
        mediaAdapter = new VideoListAdapter(this, addListener);
        mediaAdapter.setMaxCount(1);
        mRecyclerView.setAdapter(mediaAdapter);

        mediaAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> media = mediaAdapter.getData();
            // Guards the position lookup when the list is empty.
            if (media.size() > 0) {
                LocalMedia media1 = media.get(position);
                final int mimeType = PictureMimeType.getMimeType(media1.getMimeType());
                // 视频
                if(mimeType==2){
                    // Plays the video in the picker's external player, using the AndroidQToPath
                    // copy when it is set and the plain path otherwise.
                    PictureSelector.create(PostVideoActivity.this).themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media1.getAndroidQToPath()) ? media1.getPath() : media1.getAndroidQToPath());
                }

            }

        });
    }


    /**
     * Every tap on the adapter's add slot reopens the gallery.
     */
    public final VideoListAdapter.VideoAddListener addListener = new VideoListAdapter.VideoAddListener() {
        @Override
        public void onAddClick() {
            openGallery2();
        }
    };

    @Override
    public UploadPresenter createPresenter() {
        return new UploadPresenter(this);
    }


    @Override
    public void onUploadMessage(String message) {

    }


    public void showUploadResult(UploadVideoBean bean) {

    }

    @Override
    public void onVideoUploaded(UploadVideoBean data) {
        showUploadResult(data);
    }

    /**
     * 打开相册 手机相机+视频
     */
    public final void openGallery2() {
        // Restricts the gallery to video with exactly one selection (minimum and maximum 1). It
        // passes the adapter's current data as selectionData so an earlier pick shows as selected,
        // and delivers the result to a new MediaResultCallback.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(ImageEngineProvider.getImageEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .maxVideoSelectNum(1)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(true)// 是否可预览视频 true or false
                .enableCrop(false)
                .compress(true)// 是否压缩 ture or false
                .withAspectRatio(1, 1)
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
                .selectionData(mediaAdapter.getData())// 是否传入已选图片
                .setCameraImageFormat(".jpeg")
                .setCameraVideoFormat(".mp4")
                .filterMaxFileSize(102400L)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(new MediaResultCallback(mediaAdapter));
    }


    /**
     * An inner class so it can write selectedMedia and reach the presenter. The adapter is held
     * weakly, so a callback after the adapter is gone only skips the list update.
     */
    public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<VideoListAdapter> adapterRef;

        public MediaResultCallback(VideoListAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            selectedMedia = result;
            // Only entries whose mime type includes video are measured from their path and saved.
            // Other entries are still shown in the list.
            for (LocalMedia media : result) {
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoSize = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                    media.setWidth(videoSize.getWidth());
                    media.setHeight(videoSize.getHeight());
                    LogUtil.e(media.getRealPath());
                    presenter.saveVideoPath(media.getFileName(), media.getRealPath());
                }
            }
            // The result replaces the adapter's list as a whole and the list is then fully
            // redrawn.
            if (adapterRef.get() != null) {
                adapterRef.get().setMediaList(result);
                adapterRef.get().notifyDataSetChanged();
            }

        }

        /**
         * Cancelling the picker leaves the list and selectedMedia as they were.
         */
        @Override
        public void onCancel() {

        }
    }
}
