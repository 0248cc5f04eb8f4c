/*
 * Loads the branch application records for the phone number from NetUtil.getUserPhone() and hands
 * them to BranchApplyView. Each request ends in exactly one showBranchApplies call: the list on
 * success, or null on a network error or an unsuccessful response. The view must therefore treat
 * null as the failure signal rather than as an empty list.
 */
package app.presenter2;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.ui.view.BranchApplyView;

import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.BranchApplyRecordBean;

import java.util.List;

public class BranchApplyRecordPresenter extends BasePresenter<BranchApplyView> {

    public ApiService model;
    public BranchApplyRecordPresenter(BranchApplyView view) {
        this.model = ApiService.getInstance();
        attachView(view);
    }

    /**
     * 获取记录列表
     */
    public void loadBranchApplyRecords() {
        model.findBranchApplyByPhone(NetUtil.getUserPhone(), new ResponseCallback<BaseBean<List<BranchApplyRecordBean>>>() {
            @Override
            public void onError(Exception e) {
                view.showBranchApplies(null);
            }

            @Override
            public void onSuccess(BaseBean<List<BranchApplyRecordBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    view.showBranchApplies(listBaseBean.getData());
                } else {
                    view.showBranchApplies(null);
                }

            }
        });
    }
}
