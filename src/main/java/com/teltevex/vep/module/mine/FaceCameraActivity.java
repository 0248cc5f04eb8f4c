/*
 * Face capture screen that photographs the user and hands the picture to FaceComparePresenter.
 * loadData registers the camera callback, creates a single-thread executor and requests camera
 * permission when needed. The shutter button calls takePicture and shows a loading dialog.
 * onPictureTaken encodes the bytes on the executor, asks the presenter to recognize the face and
 * stops the preview. The presenter answers through StatusView: either outcome opens
 * FaceVerifyResultActivity with the result and closes this screen, and hideLoading removes the
 * dialog.
 */
package com.teltevex.vep.module.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.camera.preview.CameraView;
import com.teltevex.vep.R;

import app.presenter2.FaceComparePresenter;
import app.ui.view.StatusView;
import app.util.ActivityUtils;
import base.ui.util.StatusBarUtil;

import ui.common.dialog.LoadingDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uniform.custom.activity.BaseMVPActivity;

/**
 * 人脸采集
 */

public class FaceCameraActivity extends BaseMVPActivity<FaceComparePresenter> implements StatusView,   ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.face_camera_view)
    public CameraView faceCameraView;

    /**
     * Created lazily in loadData and shut down in onDestroy. Its single thread keeps the encoding
     * and the recognition call off the UI thread and runs them one at a time.
     */
    public ExecutorService executor = null;

    public CameraView.Callback cameraListener = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {

        }

        @Override
        public void onCameraClosed(CameraView cameraView) {

        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // Encoding and recognition are queued on the executor. The preview is stopped at once,
            // without waiting for that work to finish.
            executor.execute(() -> {
                String file = ActivityUtils.encode(data);
                presenter.recognizeFace(file);
            });
            faceCameraView.stop();
        }
    };

    /**
     * The title extra becomes the screen title in loadData; if the extra is missing, the title is
     * null.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, FaceCameraActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_face_camera;
    }


    @Override
    public void onDataReload() {
        super.onDataReload();
        // loadData only requests the permission. The preview is started here, and only when camera
        // permission is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            faceCameraView.start();
        }
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        ButterKnife.bind(this);
        showTitle(intent.getStringExtra("title"), true);
        if (faceCameraView != null) {
            faceCameraView.addCallback(cameraListener);
        }

        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value that onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        faceCameraView.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.iv_take_pic})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_take_pic://拍照确定
                if (faceCameraView != null) {
                    faceCameraView.takePicture();
                    // The loading dialog stays up until the presenter calls hideLoading.
                    LoadingDialog.show(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public FaceComparePresenter createPresenter() {
        return new FaceComparePresenter(this);
    }

    @Override
    public void showSuccess(String msg) {
        FaceVerifyResultActivity.launch(this, true);
        finish();
    }

    @Override
    public void showFailure(String info) {
        FaceVerifyResultActivity.launch(this, false);
        finish();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The page finishes, and the key event is still passed on to the superclass.
                finishPage();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void finishPage() {
        finish();
    }

    @Override
    public void onPause() {
        // Stop is called only when permission is held, the same condition under which onDataReload
        // starts the preview.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            if (faceCameraView != null) {
                faceCameraView.stop();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            // shutdownNow drops queued tasks and interrupts a running one when the screen is
            // destroyed.
            executor.shutdownNow();
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or a result that does not hold exactly one permission and one grant value,
        // shows the not-granted toast; the screen stays open.
        if (requestCode == 1 && (permissions.length != 1 || grantResults.length != 1
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this,
                    R.string.camera_permission_not_granted, Toast.LENGTH_SHORT).show();
        }
    }

}
