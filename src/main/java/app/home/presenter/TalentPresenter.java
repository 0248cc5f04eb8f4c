/*
 * Loads one page of talent-recruitment data. The view gets exactly one showTalentRecruit call per
 * request: the bean when the request succeeds with non-null data, otherwise null. Null covers a
 * network error, a server failure and a success with no data.
 */
package app.home.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.TalentRecruitBean;

import app.api.ApiService;
import app.home.view.TalentRecruitView;
import app.net.ResponseCallback;

import java.util.Map;

import mvp.core.base.BasePresenter;

public class TalentPresenter extends BasePresenter<TalentRecruitView> {
    public ApiService api;

    public TalentPresenter(TalentRecruitView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * 加载招聘列表
     */
    public void loadTalentRecruit(Map<String, Object> map, int page) {
        // The caller builds the filter map. Both map and page go to the endpoint unchanged.
        api.getTalentRecruitList(map, page, new ResponseCallback<BaseBean<TalentRecruitBean>>() {
            @Override
            public void onError(Exception error) {
                view.showTalentRecruit(null);
            }

            @Override
            public void onSuccess(BaseBean<TalentRecruitBean> returnData) {
                if (returnData.isSuccess()) {
                    if (returnData.getData() != null) {
                        view.showTalentRecruit(returnData.getData());
                    } else {
                        view.showTalentRecruit(null);
                    }

                } else {
                    view.showTalentRecruit(null);
                }
            }
        });
    }
}
