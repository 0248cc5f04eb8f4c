/*
 * Requests the user's overall learned-data summary and hands it to the attached LearnedDataView.
 */
package app.presenter3;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.view.LearnedDataView;
import com.teltevex.vep.bean.AllLearnedDataBean;
import com.teltevex.vep.bean.BaseBean;

import mvp.core.base.BasePresenter;

public class LearnedDataPresenter extends BasePresenter<LearnedDataView> {
    public ApiService api;

    public LearnedDataPresenter(LearnedDataView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    public void loadLearnedData() {
        api.getAllLearnedData(new ResponseCallback<BaseBean<AllLearnedDataBean>>() {

            @Override
            public void onSuccess(BaseBean<AllLearnedDataBean> bean) {
                // Only a successful response reaches the view; a rejected response or a failed
                // call leaves whatever the view already shows in place.
                if (bean.isSuccess()) {
                    view.showLearnedData(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

}
