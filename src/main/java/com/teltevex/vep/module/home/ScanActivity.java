/*
 * Scanner screen built on ScanCodeActivity that adds a flash toggle, a back button and a way to
 * decode a QR code from a gallery image. The a2 override supplies the layout, and the b2 override
 * looks up the views and wires their click handlers. Results come back through onActivityResult,
 * keyed by the two request codes. Decoded text, whether it comes from a returned scan or from a
 * picked image, is passed to FinClipHelper.handleQrCode.
 */
package com.teltevex.vep.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.renvivik.ScanCodeActivity;

import lib.common.app.permission.rx.PermissionRequester;
import lib.common.app.permission.rx.PermissionResult;
import app.util.LogUtils;
import applet.bridge.FinClipHelper;
import app.gesture.ScanCodeHelper;

import io.reactivex.Observer;

public class ScanActivity extends ScanCodeActivity implements View.OnClickListener {

    /**
     * Request code for a result whose Intent extras carry the decoded text under the "code" key,
     * which onActivityResult reads.
     */
    private static final int REQUEST_CODE_SCAN = 1;
    /**
     * Request code that openGallery passes when it launches the image picker; the picked image Uri
     * comes back in onActivityResult under this code.
     */
    private static final int REQUEST_CODE_GALLERY = 16;

    /**
     * Flash state as last requested. It starts false, so the first tap passes true to q2 and
     * switches the label to the turn-off text.
     */
    public boolean flashOn;
    public AppCompatButton flashButton;
    public ImageView backButton;
    public TextView albumButton;
    public TextView hintView;

    // 布局资源
    @Override
    public int a2() {
        return R.layout.activity_scan;
    }

    // 初始化视图
    @Override
    public void b2() {
        super.b2();

        this.flashButton = findViewById(R.id.btnFlash);
        this.backButton = findViewById(R.id.ivBack);
        this.albumButton = findViewById(R.id.tvAlbum);
        this.hintView = findViewById(R.id.tvHint);
        // Back, album and hint share this activity's onClick. The hint view has no case there, so
        // its clicks are only tracked.
        backButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        hintView.setOnClickListener(this);
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                flashOn = !flashOn;
                // 切换闪光灯
                q2(flashOn);
                // The label names the action the next tap will take, so it always reads as the
                // opposite of the current state.
                flashButton.setText(flashOn ? "关闭闪光灯" : "打开闪光灯");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, as are OK results with no Intent; the screen
        // stays open in all these cases.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_SCAN:
                    Bundle extras = data.getExtras();
                    if (extras == null) {
                        return;
                    }
                    extras.getInt("code_type");
                    String codeContent = extras.getString("code");
                    // An empty or missing code is ignored. Unlike the gallery branch, this branch
                    // does not finish the activity after handling a code.
                    if (!TextUtils.isEmpty(codeContent)) {
                        FinClipHelper.handleQrCode(this, codeContent);
                    }
                    break;
                case REQUEST_CODE_GALLERY:
                    // Decodes the picked image's Uri. The screen closes only when a non-empty code
                    // was found, so a picture without a readable code leaves the scanner open.
                    String code = ScanCodeHelper.parseQrCode(this, data.getData());
                    LogUtils.logDebug( "ScanActivity code = " + code);
                    if(!TextUtils.isEmpty(code)) {
                        FinClipHelper.handleQrCode(this, code);
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAlbum:
                openGallery();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Asks for both storage permissions and launches the image picker only on a granted result. A
     * denial or an error does nothing and leaves the scanner as it is.
     */
    public final void openGallery() {
        new PermissionRequester(this)
                .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<PermissionResult>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(PermissionResult result) {
                        if (result.granted) {
                            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(pickIntent, REQUEST_CODE_GALLERY);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
