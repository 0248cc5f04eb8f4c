/*
 * Shows a swipeable carousel of promotional posters fetched by the presenter. The user can retry a
 * failed load, save the visible poster to the shared Downloads folder, or share it. The presenter
 * calls back into showPosters, showEmptyState and the loading hooks, and showPosters stores the
 * list that every button later indexes with the carousel's current item. Saving first checks
 * storage permission and returns early if it is missing, so a second tap is needed once it is
 * granted.
 */
package com.teltevex.vep.module.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.PosterseneratorBean;
import com.teltevex.vep.module.base.BaseMVPActivity;

import download.core.callback.DownloadCallback;
import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;
import image.loader.ImageLoaders;
import app.dialog2.ShareDialogWithCallbacks;
import app.presenter2.PosterPresenter;
import app.ui.view.PosterView;
import app.util.ToastUtils;
import app.update.net.ApkDownloader;

import java.io.File;
import java.util.List;

public class PostersGeneratorActivity extends BaseMVPActivity<PosterPresenter> implements PosterView {

    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;
    @BindView(R.id.banner)
    public XBanner mBanner;
    @BindView(R.id.tv_fali)
    public TextView tvFali;

    /**
     * Last list handed to showPosters. It is null until then and may be empty, which is why each
     * button checks the size before indexing it with the carousel position.
     */
    public List<PosterseneratorBean> posters;
    /**
     * Replaced with a new dialog helper on every share tap, so no settings from an earlier share
     * carry over.
     */
    public ShareDialogWithCallbacks shareHelper;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PostersGeneratorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_posters_generator;
    }

    @Override
    public void showEmptyState() {
        tvFali.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        showTitle("我要推广", true);

        /**初始化Banner*/
        presenter.loadPosters();

        // Page dots are hidden. The adapter below casts each model to PosterseneratorBean, so the
        // banner must only be given lists of that type.
        mBanner.setPointsIsVisible(false);
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                PosterseneratorBean posterseneratorBean = (PosterseneratorBean) model;
                // Loads the poster's url into the page with a corner radius of 8 and the banner
                // placeholder mipmap.
                ImageLoaders.getInstance().loadRoundImage(PostersGeneratorActivity.this, posterseneratorBean.url, (ImageView) view, 8, R.mipmap.banner_bit_icon);
            }
        });
    }

    @OnClick({R.id.tv_fali, R.id.tv_save_poster, R.id.tv_share_poster, R.id.tv_share_poster_titled})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fali:
                // Hides the retry text before reloading. A non-empty result brings back the bottom
                // bar through showPosters, and an empty one brings the text back through
                // showEmptyState.
                tvFali.setVisibility(View.GONE);
                presenter.loadPosters();
                break;
            case R.id.tv_save_poster://保存图片
                if (posters != null && posters.size() > 0) {
                    // The banner's current item is an index into posters, because the banner data
                    // is that same list.
                    saveImage(posters.get(mBanner.getBannerCurrentItem()).url);
                }
                break;
            case R.id.tv_share_poster://分享
                if (posters != null && posters.size() > 0) {
                    shareHelper = new ShareDialogWithCallbacks(this);
                    // The current index picks one of four link layouts in shareByPosition.
                    shareByPosition(mBanner.getBannerCurrentItem());
                }
                break;
            case R.id.tv_share_poster_titled:
                if (posters != null && posters.size() > 0) {
                    shareHelper = new ShareDialogWithCallbacks(this);
                    shareHelper.setLink("3");
                    shareHelper.showTitledImage(this.getResources().getString(R.string.share), posters.get(mBanner.getBannerCurrentItem()).url);
                }
                break;
        }
    }


    @Override
    public PosterPresenter createPresenter() {
        return new PosterPresenter(this);
    }

    @Override
    public void showPosters(List<PosterseneratorBean> mPosters) {
        // The field is overwritten even with null or an empty list, and then the buttons do
        // nothing. Only a non-empty list fills the carousel and shows the bottom bar.
        posters = mPosters;
        if (mPosters != null && posters.size() > 0) {
            mBanner.setBannerData(mPosters);
            mBanner.setPageTransformer(Transformer.Scale);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void saveImage(String url) {
        // True means a permission was missing and has just been requested, so this tap ends here
        // and the user must tap save again after granting.
        boolean isCancel = checkStoragePermission();
        if (isCancel) {
            ToastUtils.show("没有保存图片权限，需要用户在设置中添加权限");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("图片地址为空");
        } else {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "skillhub");
            //保存的文件名
            final String fileName = System.currentTimeMillis() + ".jpg";
            // The file name is the current time in milliseconds plus .jpg, so saving the same
            // poster twice gives two separate files in the skillhub folder under Downloads.
            ApkDownloader.download(url, file.getAbsolutePath(), fileName, new DownloadCallback() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    ToastUtils.show("保存成功");
                    // Scans the saved file so gallery apps can list it. The path built here must
                    // match the folder and file name given to the download above.
                    MediaScannerConnection.scanFile(PostersGeneratorActivity.this.getApplicationContext(), new String[]{file.getAbsolutePath() + "/" + fileName}, null, null);
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    ToastUtils.show("保存失败");
                }

                @Override
                public void onProgress(long bytesReaded, long totalSize, long currSpeed) {
                    super.onProgress(bytesReaded, totalSize, currSpeed);
                }
            });
        }
    }

    /**
     * 检查存储功能的判断方法，动态申请权限
     *
     * @return 缺少权限时为 true
     */
    public final boolean checkStoragePermission() {
        // Stays false only when both read and write permission are granted. The first missing
        // permission sets it and ends the loop.
        boolean isCancel = false;
        try {
            /**
             * 判断是否开启存储功能
             */
            String[] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    isCancel = true;
                    break;
                }
            }
            if (isCancel) {
                // Asks for both permissions under request code 1. The answer comes back
                // asynchronously, so the caller only sees the state from before the request.
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        } catch (Exception e) {
        }
        return isCancel;
    }

    /**
     * Each of the four positions maps to a fixed share card, and any other position shows nothing.
     * Positions 0 and 1 share an invite page with the launcher icon and fixed text. Positions 2
     * and 3 share a goods page built from that poster's name, picUrl and goodsId. For example,
     * position 2 with goodsId 42 links to the H5 base URL plus goodsDetail?goodsId=42&goodsKind=1,
     * with the user's code appended.
     */
    public final void shareByPosition(int position) {
        switch (position) {
            case 0:
                shareHelper.showTitledResource(this.getResources().getString(R.string.share),
                        "学技能、找工作，就来知行学苑！还有丰厚邀请奖励等你来领哦~",
                        "查看详情",
                        R.mipmap.ic_launcher,
                        AppHuanJingFactory.getCurrentModel().getH5Url() + "login?recommendUserUcode=" + NetUtil.getUserUcode() + "&share=true&channel=1");
                break;
            case 1:
                shareHelper.showTitledResource(this.getResources().getString(R.string.share),
                        "学技能、找工作，就来知行学苑！还有丰厚邀请奖励等你来领哦~",
                        "查看详情",
                        R.mipmap.ic_launcher,
                        AppHuanJingFactory.getCurrentModel().getH5Url() + "shareToEnter?recommendUserUcode=" + NetUtil.getUserUcode() + "&share=true&channel=2");
                break;
            case 2:
                shareHelper.showTitledPath(this.getResources().getString(R.string.share),
                        posters.get(position).name,
                        "查看详情",
                        posters.get(position).picUrl,
                        AppHuanJingFactory.getCurrentModel().getH5Url() + "goodsDetail?goodsId=" + posters.get(position).goodsId + "&goodsKind=1&recommendUserUcode=" + NetUtil.getUserUcode() + "&isWd=1&channel=3");
                break;
            case 3:
                shareHelper.showTitledPath(this.getResources().getString(R.string.share),
                        posters.get(position).name,
                        "查看详情",
                        posters.get(position).picUrl,
                        AppHuanJingFactory.getCurrentModel().getH5Url() + "entityGoodsDetail?goodsId=" + posters.get(position).goodsId + "&goodsKinds=3&recommendUserUcode=" + NetUtil.getUserUcode() + "&isWd=1&channel=3");
                break;
        }
    }
}
