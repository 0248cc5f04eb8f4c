package com.teltevex.vep.module.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.webview.bridge.BridgeSwitches;
import lib.common.app.permission.rx.PermissionRequester;
import lib.common.app.permission.rx.PermissionResult;
import applet.bridge.ApiNames;
import applet.bridge.FinClipHelper;
import com.teltevex.vep.R;
import com.teltevex.vep.module.home.ScanActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import app.gesture.g_2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Test screen that launches FinClip applets, scans a code with the camera, and opens a web page,
 * printing results to resultText.
 */
public class TestFinClipActivity extends AppCompatActivity {
    public AppCompatTextView resultText;

    public static void start(Context context) {
        Intent intent = new Intent(context, TestFinClipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or carry no data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Request 1 is the scanner result. A missing extras bundle is skipped.
                case 1: {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        int codeType = bundle.getInt("code_type");
                        String code = bundle.getString("code");
                        // The code goes to FinClip before it is shown, so the applet handling
                        // starts even if the text update fails.
                        FinClipHelper.handleQrCode(this, code);
                        // code_type 0 is shown as a one-dimensional barcode; any other value is
                        // shown as a QR code.
                        String text = String.format("扫码结果：\n码类型: %s  \n码值  : %s", codeType == 0 ? "一维码" : "二维码", code);
                        resultText.setText(text);
                    }
                    break;
                }
                // Request 16 passes the returned data URI to g_2.b and shows whatever string comes
                // back.
                case 16: {
                    String code = g_2.b(this, data.getData());
                    resultText.setText(String.format("识别结果： %s", code));
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testfinclip);
        resultText = findViewById(R.id.result_text);
        findViewById(R.id.button_scheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinClipHelper.startApplet2(TestFinClipActivity.this, FinClipHelper.appId, ApiNames.homePagePath);
            }
        });
        findViewById(R.id.button_scheme_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinClipHelper.startApplet2(TestFinClipActivity.this, FinClipHelper.appId, ApiNames.modularPagePath);
            }
        });

        findViewById(R.id.button_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner starts only when camera permission is granted. A denial or an error
                // is silently ignored.
                new PermissionRequester(TestFinClipActivity.this).request(Manifest.permission.CAMERA).subscribe(new Observer<PermissionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PermissionResult permissionResult) {
                        if (permissionResult.granted) {
                            g_2.a(TestFinClipActivity.this)
                                    .setStyle(1002)
                                    .setPlayAudio(true)
                                    .buidler()
                                    .c(ScanActivity.class);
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
        });
        findViewById(R.id.button_bin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommWebActivity.startWithHardwareBack(TestFinClipActivity.this, "https://test-h5.example", 0, BridgeSwitches.ENABLED);
            }
        });
    }
}
