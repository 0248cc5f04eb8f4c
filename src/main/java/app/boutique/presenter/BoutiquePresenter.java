/*
 * Presenter for the boutique screen that fetches article data and an ssid configuration through
 * ApiService and reports to the attached BoutiqueView. Every callback path of the article request
 * ends in one view call. The ssid request reports only when the response is successful.
 */
package app.boutique.presenter;

import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.BoutiqueItemBean;
import com.teltevex.vep.bean.GetSSidBean;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.util.ImageUtils;

import java.util.Map;

import mvp.core.base.BasePresenter;

public class BoutiquePresenter extends BasePresenter<BoutiqueView> {

    public ApiService dataManager;

    public BoutiquePresenter(BoutiqueView view) {
        dataManager = ApiService.getInstance();
        attachView(view);
    }

    public void loadBoutique(Map<String, String> params) {
        dataManager.getArticleInfo(params, new ResponseCallback<BaseBean<BoutiqueItemBean>>() {

            @Override
            public void onSuccess(BaseBean<BoutiqueItemBean> bean) {
                // An unsuccessful response, a successful one without data, and a transport error
                // all end in showBoutiqueError with a null bean.
                if (bean.isSuccess()) {
                    if (bean.getData() != null) {
                        view.showBoutique(bean.getData());
                    } else {
                        view.showBoutiqueError(null);
                    }
                } else {
                    view.showBoutiqueError(null);
                }
            }

            @Override
            public void onError(Exception ex) {
                view.showBoutiqueError(null);
            }
        });
    }


    public void loadSsid() {
        //查询ssid获取
        dataManager.getConfiguration(ImageUtils.base64Encode(AppHuanJingFactory.getCurrentModel().getGetSSid()), new ResponseCallback<BaseBean<GetSSidBean>>() {

            @Override
            public void onSuccess(BaseBean<GetSSidBean> bean) {
                if (bean.isSuccess()) {
                    view.showSsid(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });


    }

}
