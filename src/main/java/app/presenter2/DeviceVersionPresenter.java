/*
 * Handles two separate device tasks for VersionView: registering the push token with the server,
 * and checking for an app update. Registration only logs its result and never touches the view.
 * The version check shows loading, hides it on every outcome, and calls showVersion only on
 * success. clearView only forwards to onUpdateChecked.
 */
package app.presenter2;

import android.content.Context;

import com.tencent.android.tpush.XGPushConfig;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.ui.view.VersionView;
import app.util.LogUtils;

import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.VersionInfoBean;

import java.util.HashMap;
import java.util.Map;

public class DeviceVersionPresenter extends BasePresenter<VersionView> {

    public ApiService model;
    public DeviceVersionPresenter(VersionView view) {
        this.model = ApiService.getInstance();
        attachView(view);
    }

    /**
     * 注册用户到信鸽，推送通知
     */
    public void registerDevice(Context context) {
        Map<String, String> deviceParams = new HashMap<>();
        // The token comes from XGPushConfig.getToken for this context and is sent with a fixed
        // deviceType of "1" and the user's phone.
        deviceParams.put("deviceToken", XGPushConfig.getToken(context));
        deviceParams.put("deviceType", "1");
        deviceParams.put("userPhone", NetUtil.getUserPhone());

        // The extra "2" argument is passed to getDeviceToken as is; both callbacks only write a
        // debug log line.
        model.getDeviceToken(deviceParams, "2", new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("getUserDevice " + e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                LogUtils.logDebug("getUserDevice " + baseModel.isSuccess());
            }
        });
    }

    /**
     * 获取版本更新信息
     */
    public void checkVersion(String version) {
        view.showLoading();
        Map<String, String> updateParams = new HashMap<>();
        // client is always "2"; versionNum is the caller's version string, passed unchanged.
        updateParams.put("client", "2");
        updateParams.put("versionNum", version);
        model.getVersionInfo(updateParams, new ResponseCallback<BaseBean<VersionInfoBean>>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<VersionInfoBean> versionInfoBeanBaseBean) {
                view.hideLoading();
                if (versionInfoBeanBaseBean.isSuccess()) {
                    view.showVersion(versionInfoBeanBaseBean.getData());
                }
            }
        });
    }

    public void clearView() {
        view.onUpdateChecked();
    }
}
