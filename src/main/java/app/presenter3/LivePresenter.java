/*
 * Backs the live course screen with two requests: one loads the live room data for a course, and
 * the other posts a set of client and session values to obtain the web page data for a room.
 * Results go to the attached LiveCourseView.
 */
package app.presenter3;

import android.os.Build;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.view.LiveCourseView;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.LiveBean;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

public class LivePresenter extends BasePresenter<LiveCourseView> {
    public ApiService api;

    public LivePresenter(LiveCourseView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * @param courseId 课程Id
     */
    public void loadLiveRoom(int courseId) {
        api.getLiveList(courseId, new ResponseCallback<BaseBean<LiveBean>>() {
            @Override
            public void onSuccess(BaseBean<LiveBean> bean) {
                // The view is always called: with the data on success and with null on rejection
                // or failure, so null marks the failure case.
                if (bean.isSuccess()) {
                    view.showLiveCourse(bean.getData());
                } else {
                    view.showLiveCourse(null);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showLiveCourse(null);
            }
        });
    }

    /**
     * 获取课程url
     */
    public void loadWebPage(String roomId) {
        // The map carries the room ID plus the current environment's origin URL, the session
        // values read from NetUtil, and the client's app version, platform and Android release,
        // all as strings.
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);// 房间id
        map.put("origin", AppHuanJingFactory.getCurrentModel().getOriginURl());
        map.put("actor", NetUtil.getActor());
        map.put("organ", NetUtil.getOrgan());
        map.put("branch", NetUtil.getBranch());

        map.put("token", NetUtil.getToken());
        map.put("channel", NetUtil.getChannel());
        map.put("appVersion", MyApplication.getInstance().getVersionName());
        map.put("platform", "Android");
        map.put("source-host", "app");
        // Build.VERSION.RELEASE is the user-visible Android version string of the device.
        map.put("osVersion", Build.VERSION.RELEASE);

        api.saveHeaderInfo(map, new ResponseCallback<BaseBean<CommWebBean>>() {

            @Override
            public void onSuccess(BaseBean<CommWebBean> bean) {
                // Only a successful response reaches showWebCourse; otherwise the view gets no
                // call.
                if (bean.isSuccess()) {
                    view.showWebCourse(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });

    }

}
