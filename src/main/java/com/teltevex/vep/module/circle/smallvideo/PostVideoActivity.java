package com.teltevex.vep.module.circle.smallvideo;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.UploadVideoBean;
import com.teltevex.vep.module.base.BaseMVPActivity;

import app.client.core.module.circle.smallvideo.adapter.VideoSelectAdapter;
import app.client.core.module.circle.smallvideo.presenter.PostVideoPresenter;
import app.client.core.module.circle.smallvideo.view.PostVideoView;
import app.client.core.util.ImageEngineUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class PostVideoActivity extends BaseMVPActivity<PostVideoPresenter> implements PostVideoView {

    @BindView(R.id.ed_dec)
    public EditText edDec;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public List<LocalMedia> selectedMedia;
    public VideoSelectAdapter adapter;
    /**
     * The adapter calls back through this to open the video picker.
     */
    public final VideoSelectAdapter.VideoAdapterCallback adapterCallback = () -> openVideoPicker();

    @Override
    public PostVideoPresenter createPresenter() {
        return new PostVideoPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_postvideo;
    }

    @Override
    public void initView(Intent intent) {
        // 初始化顶部标题
        showTitle(getResources().getString(R.string.tabbar_item_small_video), true);
        base.ui.util.StatusBarUtil.setStatusBar(this,false,true, R.color.white);

        // 初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoSelectAdapter(this, adapterCallback);
        // Matches maxSelectNum and maxVideoSelectNum of 1 in openVideoPicker, so the list never
        // holds more than one video.
        adapter.setSelectMax(1);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> data = adapter.getData();
            // The size check guards data.get(position) against an empty list.
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                // Only video items open a preview. The Android Q path is used when it is set, and
                // the plain path otherwise.
                if (mimeType == PictureConfig.TYPE_VIDEO) {
                    PictureSelector.create(PostVideoActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ?
                                    media.getPath() : media.getAndroidQToPath());
                }
            }
        });

    }


    /**
     * Opens the gallery for a single video. selectionData passes the current adapter items, so the
     * picker opens with them selected.
     */
    public final void openVideoPicker() {
        // 进入相册，只选择视频
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(ImageEngineUtil.getInstance())
                // 最大图片选择数量
                .maxSelectNum(1)
                // 最大视频选择数量
                .maxVideoSelectNum(1)
                // 最小选择数量
                .minSelectNum(1)
                // 每行显示个数
                .imageSpanCount(4)
                // 多选 PictureConfig.MULTIPLE or 单选 PictureConfig.SINGLE
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                // 是否可预览图片
                .isPreviewImage(true)
                // 是否可预览视频
                .isPreviewVideo(true)
                .enableCrop(false)
                .compress(true)
                // 裁剪比例
                .withAspectRatio(1, 1)
                // 隐藏底部选择器
                .hideBottomControls(true)
                // 不显示动态图
                .isGif(false)
                // 图片列表点击 缩放效果
                .isZoomAnim(true)
                .freeStyleCropEnabled(false)
                // 是否圆形裁剪
                .circleDimmedLayer(false)
                // 是否显示裁剪矩形边框
                .showCropFrame(true)
                // 是否显示裁剪矩形网格
                .showCropGrid(true)
                .selectionData(adapter.getData())
                .setCameraImageFormat(".jpeg")
                .setCameraVideoFormat(".mp4")
                //视频最大限制 选择大小
                .filterMaxFileSize(1024 * 100)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(new VideoResultCallback(adapter));
    }

    public class VideoResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * The adapter is held weakly. If it has been collected, the list update in onResult is
         * skipped.
         */
        public WeakReference<VideoSelectAdapter> adapterRef;

        public VideoResultCallback(VideoSelectAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {

            // The whole result replaces the previous selection rather than being merged with it.
            selectedMedia = result;

            for (LocalMedia media : selectedMedia) {
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    // Width and height are read from the file before uploading. One upload is
                    // started for each video in the result.
                    MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(),media.getPath());
                    media.setWidth(mediaExtraInfo.getWidth());
                    media.setHeight(mediaExtraInfo.getHeight());
                    LogUtil.e(media.getRealPath());
                    PostVideoActivity.this.presenter.uploadVideo(media.getFileName(), media.getRealPath());
                }

            }

            // The adapter is updated right away without waiting for the uploads to finish.
            if (adapterRef.get() != null) {
                adapterRef.get().setList(selectedMedia);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 上传视频完成
     * override this if u want deal with uploaded video
     *
     * @param videoBean uploaded video bean
     */
    @Override
    public void onUploadVideoSuccess(UploadVideoBean videoBean) {
        // Delegates to onUploadDone, which does nothing here and is the hook to override.
        onUploadDone(videoBean);
    }

    public void onUploadDone(UploadVideoBean bean){

    }

    @Override
    public void onUploadVideoFailure(String msg) {

    }


}
