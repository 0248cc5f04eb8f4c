/*
 * Runs the photo step of identity verification. Tapping either card image opens a single-image
 * picker, and the chosen file is read into Base64 and stored in base64Images under "front" or
 * "back". Once both keys hold non-empty text, the next button switches to its enabled look, and
 * clicking it sends the map to the presenter. The presenter's answer arrives in showIdcardResult,
 * which opens NewAuthenticationTwo with the returned number and name and closes this screen. The
 * picked path travels through the static identityPath, which is set just before the file is
 * encoded and loaded into the preview.
 */
package com.teltevex.vep.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.IdcardDiscernBean;
import com.teltevex.vep.module.base.BaseMVPActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.presenter2.IdcardDiscernPresenter;
import app.ui.view.IdcardView;
import base.ui.util.StatusBarUtil;
import app.util.ImageEngineProvider;
import app.util.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.common.dialog.LoadingDialog;

/**
 * <pre>
 *     desc   : 认证认证
 * </pre>
 */
public class NewAuthentication extends BaseMVPActivity<IdcardDiscernPresenter> implements IdcardView {

    @Override
    public IdcardDiscernPresenter createPresenter() {
        return new IdcardDiscernPresenter(this);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Filled by ButterKnife.bind in loadData, so these fields are null until then.
     */
    @BindView(R.id.id_card_front_image)
    public ImageView idCardFrontImage;
    @BindView(R.id.id_card_reverse_image)
    public ImageView idCardReverseImage;
    @BindView(R.id.tv_next)
    public TextView tvnext;

    /**
     * Static and shared by both pickers: each result overwrites it, and the same callback reads it
     * back right away for encoding and display.
     */
    public static String identityPath;

    public static String setIdentityPath(String identityPath) {
        NewAuthentication.identityPath = identityPath;
        return identityPath;
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_new_authentication;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        // Binding must happen here, before any click can reach onClicked or updateNextButtonState
        // touches tvnext.
        ButterKnife.bind(this);
        showTitle(getResources().getString(R.string.title_authentication), true);
    }

    /**
     * Keyed by "front" and "back"; a new pick for the same side replaces the earlier Base64
     * string.
     */
    public Map<String, String> base64Images = new HashMap<>();

    @OnClick({R.id.id_card_front_image, R.id.id_card_reverse_image, R.id.tv_next})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_front_image:
                openImagePicker(createPlaceholderMediaList(), idCardFrontImage, "front");
                break;

            case R.id.id_card_reverse_image:
                openImagePicker(createPlaceholderMediaList(), idCardReverseImage, "back");
                break;
            case R.id.tv_next:
                // Both sides must be non-empty. With only the front picked, for example, the click
                // does nothing and no message is shown.
                if (!TextUtils.isEmpty(base64Images.get("front")) && !TextUtils.isEmpty(base64Images.get("back"))) {
                    presenter.discernIdcard(base64Images);
                }
                break;
        }
    }

    @Override
    public void showIdcardResult(IdcardDiscernBean bean) {
        // finish follows so this screen is not left under the next step.
        NewAuthenticationTwo.start(this, bean.getIdcardNumber(), bean.getName());
        finish();
    }

    // 创建一个占位的 LocalMedia 列表
    public final List<LocalMedia> createPlaceholderMediaList() {
        // A new one-entry list is built for each picker launch, so the two sides never share the
        // list their listener holds.
        List<LocalMedia> placeholderList = new ArrayList<>();

        LocalMedia placeholderMedia = new LocalMedia();
        placeholderMedia.setFileName("R.id");
        placeholderList.add(placeholderMedia);
        return placeholderList;
    }

    /**
     * 自定义结果回调监听器
     */
    public class MediaResultListener implements OnResultCallbackListener<LocalMedia> {
        public List<LocalMedia> selectedMedia;
        public ImageView imageView;
        public String imageKey;

        public MediaResultListener(List<LocalMedia> selectedMedia, ImageView imageView, String imageKey) {
            this.selectedMedia = selectedMedia;
            this.imageView = imageView;
            this.imageKey = imageKey;
        }

        @Override
        public void onCancel() {
            // 取消选择时，向列表追加一个占位项
            LocalMedia placeholderMedia = new LocalMedia();
            placeholderMedia.setFileName("R.id");
            selectedMedia.add(placeholderMedia);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            selectedMedia = result;
            if (result != null && result.size() > 0) {
                LocalMedia media = selectedMedia.get(0);
                // Path precedence runs from the original path, to the cut path if the image was
                // cut, to the compressed path if it was compressed. A cut and compressed image
                // therefore ends up with its compressed path.
                setIdentityPath(media.getPath());
                if (media.isCut()) {
                    setIdentityPath(media.getCutPath());
                }
                if (media.isCompressed()) {
                    setIdentityPath(media.getCompressPath());
                }
                LogUtil.i("mIdentityPath========" + identityPath);
                // If fileToBase64 returns null, that side is stored as null, which
                // TextUtils.isEmpty treats as missing, so the next step stays blocked.
                String base64Str = ImageUtils.fileToBase64(identityPath);
                LogUtil.i("base64Str length========" + (base64Str == null ? 0 : base64Str.length()));
                base64Images.put(imageKey, base64Str);
                // Both sides are rechecked after every pick; the button's look only changes when
                // the combined state changes.
                updateNextButtonState(!TextUtils.isEmpty(base64Images.get("front")) && !TextUtils.isEmpty(base64Images.get("back")));
                // Loads from identityPath, which this callback has just set, so the preview
                // matches the file that was encoded.
                Glide.with(NewAuthentication.this)
                        .load(identityPath).apply(buildRequestOptions())
                        .into(imageView);
            }
        }
    }

    /**
     * Builds a new options object on each call: centre-crop to fill the preview, then round the
     * corners with a 12-pixel radius.
     */
    public static RequestOptions buildRequestOptions() {
        RequestOptions options = new RequestOptions();
        options.centerCrop().transform(new RoundedCorners(12));
        return options;
    }

    public void updateNextButtonState(boolean isEnabled) {
        // Returns early when the button is already enabled and should stay enabled; every other
        // call resets both the background and the enabled flag.
        if (tvnext.isEnabled() && isEnabled) {
            return;
        }
        if (isEnabled) {
            tvnext.setBackground(getTheme().getDrawable(R.drawable.bg_teltevex_button));
        } else {
            tvnext.setBackground(getTheme().getDrawable(R.drawable.bg_teltevex_button_disable));
        }
        tvnext.setEnabled(isEnabled);
    }

    public final void openImagePicker(List<LocalMedia> selectedMedia, ImageView imageView, String imageKey) {
        OnResultCallbackListener<LocalMedia> resultListener = new MediaResultListener(selectedMedia, imageView, imageKey);
        // Exactly one image comes back (minimum and maximum are both 1), from the gallery or the
        // camera. Crop is disabled and compression is enabled, and the result is delivered to the
        // given MediaResultListener.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineProvider.getEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .minimumCompressSize(100)
                .forResult(resultListener);
    }
}
