/*
 * Wraps three ApiService calls, two for popup data and one for image upload, and reports their
 * results to the attached PopupView. loadPopupList stores the returned list in PrefsCache before
 * showing it, so the cache matches the last successful fetch. Transport errors are logged, except
 * for the upload, which toasts a retry message instead.
 */
package app.webview.bridge;

import android.util.Log;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.storage.PrefsCache;
import app.util.LogUtils;
import app.util.ToastUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetUserISPopups;
import com.teltevex.vep.bean.GetUserPopups;

import java.util.List;

import mvp.core.base.BasePresenter;

public class PopupPresenter extends BasePresenter<PopupView> {


    public ApiService model;

    public PopupPresenter(PopupView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    public void loadUserPopups(String data) {
        model.getUserIsPopup(data,new ResponseCallback<BaseBean<GetUserISPopups>>() {
            @Override
            public void onSuccess(BaseBean<GetUserISPopups> getUserISPopupsBaseBean) {
                LogUtils.logDebug("getUserPopups ");
                // The payload goes to the view whatever the response's success flag says.
                mView.showUserPopups(getUserISPopupsBaseBean.getData());
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("getUserPopups " + e.getMessage());

            }
        });
    }

    public void loadPopupList () {
        model.getUserPopups(new ResponseCallback<GetUserPopups>() {
            @Override
            public void onSuccess(GetUserPopups getUserPopups) {
                // Cached first, then displayed, both from the same data list.
                PrefsCache.getInstance().setUserInfoPopups(getUserPopups.data);

                mView.showPopupList(getUserPopups.data);
            }
            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("getUserPopups " + e.getMessage());

            }
        });
    }

    public void uploadImages(List<LocalMedia> files) {
        model.uploadLocalMedia(files, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Log.i("AddOrEditPresenter","baseModel=========="+baseBean.toString());
                if (baseBean.isSuccess()) {
                    // The payload is turned into text by string concatenation, so a null payload
                    // arrives as the string "null".
                    mView.showUploadResult(""+baseBean.getData());
                } else {
                    // Server-side failures go to onGetFailed with the server message, unlike
                    // transport errors, which only toast.
                    mView.onGetFailed(baseBean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show("图片上传失败，请重新提交");
            }
        });
    }



}
