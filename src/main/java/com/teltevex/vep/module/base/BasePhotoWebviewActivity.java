package com.teltevex.vep.module.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.event.ReloadWebEvent;
import com.teltevex.vep.module.web.JsBridgeWebView;

import app.webview.bridge.BridgeResponses;
import app.webview.bridge.FileChooserChromeClient;

import f.i.a.a.d_2;

import org.greenrobot.eventbus.EventBus;

import base.ui.util.StatusBarUtil;

import uniform.custom.activity.BaseAppCompatActivity;

public class BasePhotoWebviewActivity extends BaseAppCompatActivity {

    @BindView(R.id.mainWebview)
    public JsBridgeWebView mainWebview;

    public String title;
    public String url;

    public FileChooserChromeClient chromeClient;

    /**
     * The "url" and "title" keys must match those read in loadData.
     */
    public static void start(Context activity,String url,String title){
        Intent intent = new Intent(activity,BasePhotoWebviewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.layout_base_webview_only;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.color_333333);
        // Reads getIntent(), not the intent parameter.
        this.title = getIntent().getStringExtra("title");
        this.url = getIntent().getStringExtra("url");
        showTitle(title,true);

        chromeClient = new FileChooserChromeClient(this);
        mainWebview.setWebChromeClient(chromeClient);
        mainWebview.loadUrl(this.url);
        SensorsDataAutoTrackHelper.loadUrl2(mainWebview,url);//神策埋点
        setBackButtonClickListener(view ->  {
            EventBus.getDefault().post(new ReloadWebEvent());
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // js----andriod通信
        BridgeResponses.registerHandler(mainWebview, "back", new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String action, String data, d_2 callback) {
                //发送刷新事件后关闭页面
                if(!TextUtils.isEmpty(data)){
                    EventBus.getDefault().post(new ReloadWebEvent());
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // chromeClient sees the result before super does.
        chromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back is always swallowed. Only the title back button or the page's "back" call
        // leaves, and both post ReloadWebEvent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
