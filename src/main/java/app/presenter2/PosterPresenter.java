/*
 * Loads the poster list for the origin URL of the current AppHuanJingFactory model and shows it in
 * PosterView. Loading is hidden on every response, and a network error or an unsuccessful response
 * shows the empty state instead of a list.
 */
package app.presenter2;

import android.net.Uri;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.ui.view.PosterView;

import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.PosterseneratorBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class PosterPresenter extends BasePresenter<PosterView> {

    public ApiService model;
    public PosterPresenter(PosterView view) {
        this.model = ApiService.getInstance();
        attachView(view);
    }

    /**
     *  获取海报
     */
    public void loadPosters() {
        view.showLoading();
        try {
            // The origin URL is encoded twice: URLEncoder form-encodes it as UTF-8, then
            // Uri.encode escapes the result again, including the % and + signs made by the first
            // pass. Example: "a b" becomes "a+b", then "a%2Bb".
            model.getPosterGenerator(Uri.encode(URLEncoder.encode(AppHuanJingFactory.getCurrentModel().getOriginURl(), "UTF-8")), new ResponseCallback<BaseBean<List<PosterseneratorBean>>>() {
                @Override
                public void onError(Exception e) {
                    view.hideLoading();
                    view.showEmptyState();
                }

                @Override
                public void onSuccess(BaseBean<List<PosterseneratorBean>> listBaseBean) {
                    view.hideLoading();
                    if (listBaseBean.isSuccess()) {
                        view.showPosters(listBaseBean.getData());
                    } else {
                        view.showEmptyState();
                    }
                }
            });
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }


}
