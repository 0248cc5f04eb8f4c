/*
 * Sends a face verification request for a user and reports the result to a StatusView. The loading
 * indicator is hidden first on every outcome. Code 0 counts as success only if the returned data
 * matches a value produced by ActivityUtils.encrypt from the stored token. The comparison ignores
 * case.
 */
package app.presenter2;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.storage.PrefsCache;
import app.ui.view.StatusView;
import app.util.ActivityUtils;
import mvp.core.base.BasePresenter;

import com.teltevex.vep.bean.BaseBean;

/**
 * 人脸认证
 */
public class FaceComparePresenter extends BasePresenter<StatusView> {

    public ApiService model;

    public FaceComparePresenter(StatusView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    /**
     * 人脸认证
     */
    public void recognizeFace(String userId) {
        model.verifyFace(userId, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                view.hideLoading();
                // Code 0 with matching data shows success. Code 0 with data that does not match,
                // and code 50000, both show the same fixed failure text. Any other code shows the
                // server's message.
                if(data.getCode() == 0) {
                    // 返回数据需与 token 拼接 "true" 后经 encrypt 处理的结果一致才算成功
                    String encode = ActivityUtils.encrypt(PrefsCache.getInstance().getString("token") + "true");
                    if(data.getData().toString().equalsIgnoreCase(encode)) {
                        view.showSuccess("人脸识别成功");
                    } else {
                        view.showFailure("人脸识别失败");
                    }
                } else if(data.getCode() == 50000) {
                    view.showFailure("人脸识别失败");
                } else {
                    view.showFailure(data.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
                view.showFailure("获取人脸对比失败");
            }
        });
    }
}
