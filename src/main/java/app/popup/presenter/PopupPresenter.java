/*
 * Fetches popup data for PopupView through ApiService. loadUserPopups asks about one popup id and
 * returns the reply to the view with that id. loadPopupList fetches the popup list, caches it in
 * PrefsCache and then shows it. Failures in both methods are only logged.
 */
package app.popup.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetUserISPopups;
import com.teltevex.vep.bean.GetUserPopups;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.popup.view.PopupView;
import app.storage.PrefsCache;
import app.util.LogUtils;

import mvp.core.base.BasePresenter;

public class PopupPresenter extends BasePresenter<PopupView> {

    public ApiService repository;


    public PopupPresenter(PopupView view){
        repository = ApiService.getInstance();
        attachView(view);
    }


    public void loadUserPopups(String userInfoPopupId) {
        ApiService api = repository;
        // If the stored ApiService is null, no request is made and the view gets nothing.
        if (api != null) {
            api.getUserIsPopup(userInfoPopupId, new ResponseCallback<BaseBean<GetUserISPopups>>() {
                @Override
                public void onSuccess(BaseBean<GetUserISPopups> result) {
                    LogUtils.logDebug("getUserPopups ");
                    // The same id that was passed in is returned with the data so the view can
                    // match the reply to its request.
                    view.showPopups(result.getData(),userInfoPopupId);

                }

                @Override
                public void onError(Exception e) {
                    LogUtils.logDebug("getUserPopups " + e.getMessage());
                }

            });

        }
    }

    public void loadPopupList() {

        ApiService api = repository;
        if (api != null) {
            api.getUserPopups(new ResponseCallback<GetUserPopups>() {
                @Override
                public void onSuccess(GetUserPopups result) {

                    if(result!=null){
                        // Caching happens before the view call, so the stored list matches what
                        // the view is given.
                        PrefsCache.getInstance().setUserInfoPopups(result.data);

                        view.showPopupTags(result.data);
                    }
                }

                @Override
                public void onError(Exception e) {
                    LogUtils.logDebug("getUserPopups " + e.getMessage());
                }

            });

        }
    }
}
