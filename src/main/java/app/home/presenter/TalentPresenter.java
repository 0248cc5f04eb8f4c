package app.home.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.TalentRecruitBean;

import app.api.ApiService;
import app.home.view.TalentRecruitView;
import app.net.ResponseCallback;

import java.util.Map;

import o.a.a.c_2;

public class TalentPresenter extends c_2<TalentRecruitView> {
    public ApiService api;

    public TalentPresenter(TalentRecruitView view) {
        api = ApiService.getInstance();
        b(view);
    }

    /**
     * 加载招聘列表
     */
    public void loadTalentRecruit(Map<String, Object> map, int page) {
        // The view is always called exactly once. It gets the bean on success with data, and null
        // on error, on non-success or on empty data, so showTalentRecruit must handle null. page
        // is passed to the service separately from map.
        api.getTalentRecruitList(map, page, new ResponseCallback<BaseBean<TalentRecruitBean>>() {
            @Override
            public void onError(Exception error) {
                a_4.showTalentRecruit(null);
            }

            @Override
            public void onSuccess(BaseBean<TalentRecruitBean> returnData) {
                if (returnData.isSuccess()) {
                    if (returnData.getData() != null) {
                        a_4.showTalentRecruit(returnData.getData());
                    } else {
                        a_4.showTalentRecruit(null);
                    }

                } else {
                    a_4.showTalentRecruit(null);
                }
            }
        });
    }
}
