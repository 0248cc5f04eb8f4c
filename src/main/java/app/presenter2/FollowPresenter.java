/*
 * Drives the list of followed branches: loading a page of followed organizations, following or
 * unfollowing one, and looking up a branch's domain. Follow and unfollow send the orgId together
 * with the logged-in user's id from PrefsCache. On success they call the view back with the same
 * item and position, so the view can update that row. Failures of these requests are ignored;
 * loadFollowList only hides its loading indicator.
 */
package app.presenter2;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.storage.PrefsCache;
import app.ui.view.FollowView;
import mvp.core.base.BasePresenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.FollowListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的关注
 */
public class FollowPresenter extends BasePresenter<FollowView> {

    public ApiService model;

    public FollowPresenter(FollowView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    /**
     * Sends cancelFollow and reports success through onItemClick, passing back the same item and
     * pos. getUserInfo must return a user here, because its id is read directly.
     */
    public void unfollowBranch(final FollowListBean.ListBean item, final int pos, String orgId) {
        Map<String, String> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("userId", PrefsCache.getInstance().getUserInfo().getId() + "");
        model.cancelFollow(map, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if(data.isSuccess()) {
                    view.onItemClick(item, pos);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * myFollowFlag 1 and orderType 3 are fixed filters sent with every page request. The loading
     * indicator shown here is hidden on both success and error. The list reaches the view only on
     * a successful response.
     */
    public void loadFollowList(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("myFollowFlag", "1");
        params.put("orderType", "3");
        view.showLoading();
        model.getCraftsmanFollowList(params, pageIndex, new ResponseCallback<BaseBean<FollowListBean>>() {
            @Override
            public void onSuccess(BaseBean<FollowListBean> data) {
                view.hideLoading();
                if(data.isSuccess()) {
                    view.showFollowList(data.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }
        });
    }

    /**
     * Mirrors unfollowBranch but sends saveFollow, and reports success through onItemUpdated
     * instead.
     */
    public void followBranch(final FollowListBean.ListBean item, final int pos, String orgId) {
        Map<String, String> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("userId", PrefsCache.getInstance().getUserInfo().getId() + "");
        model.saveFollow(map, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if(data.isSuccess()) {
                    view.onItemUpdated(item, pos);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * pos and item pass through unchanged, so the view can act on the tapped row once the domain
     * arrives. An unsuccessful result or an error produces no callback.
     */
    public void loadBranchDomain(int pos, final FollowListBean.ListBean item) {
        model.getSaasBranchDomain(item.orgId + "", new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onSuccess(GetSaasBranchDomainBean getSaasBranchDomainBean) {
                if(getSaasBranchDomainBean.success) {
                    view.onBranchBound(getSaasBranchDomainBean, pos, item);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

}
