/*
 * Presenter for the live screen. It loads the live list and, for a given room, posts header
 * details whose response carries CommWebBean data. Results go to the attached LiveView, and only
 * the list request reports failures.
 */
package app.live.presenter;

import android.os.Build;

import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.LiveBean;

import app.api.ApiService;
import app.net.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

public class LivePresenter extends BasePresenter<LiveView> {

    public ApiService dataManager;

    public LivePresenter(LiveView view) {
        dataManager = ApiService.getInstance();
        attachView(view);
    }

    /**
     * isReplay is passed straight to getLiveList. An unsuccessful response and a transport error
     * both end in showLiveError.
     */
    public void loadLive(int isReplay) {
        dataManager.getLiveList(isReplay, new ResponseCallback<BaseBean<LiveBean>>() {
            @Override
            public void onSuccess(BaseBean<LiveBean> bean) {
                if (bean.isSuccess()) {
                    view.showLive(bean.getData());
                } else {
                    view.showLiveError();
                }
            }

            @Override
            public void onError(Exception ex) {
                view.showLiveError();
            }
        });
    }


    public void loadWebUrl(String courseNo) {
        // Parameters are built fresh on each call: roomId from courseNo, session values from
        // NetUtil, the app version, fixed platform and source-host labels, and the device's
        // Android release. Keys are sent as spelled, so renaming one changes the request.
        Map<String, String> params = new HashMap<>();
        params.put("roomId", courseNo);
        params.put("origin", AppHuanJingFactory.getCurrentModel().getOriginURl());
        params.put("actor", NetUtil.getActor());
        params.put("organ", NetUtil.getOrgan());
        params.put("branch", NetUtil.getBranch());
        params.put("token", NetUtil.getToken());
        params.put("channel", NetUtil.getChannel());
        params.put("appVersion", MyApplication.getInstance().getVersionName());
        params.put("platform", "Android");
        params.put("source-host", "app");
        params.put("osVersion", Build.VERSION.RELEASE);
        dataManager.saveHeaderInfo(params, new ResponseCallback<BaseBean<CommWebBean>>() {
            @Override
            public void onSuccess(BaseBean<CommWebBean> bean) {
                // Only a successful response reaches the view; failures leave it without any
                // callback.
                if (bean.isSuccess()) {
                    view.showCommWeb(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

}
