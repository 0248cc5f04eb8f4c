/*
 * Handles following and unfollowing organisations, looking up an organisation's domain, and
 * loading the follow list, with each result going to the attached FollowView. The follow and
 * unfollow calls build the same request from the target organisation id and the logged-in user's
 * id in PrefsCache. Row-level results carry the original item and adapter position back, so the
 * view can update that one row.
 */
package app.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.FollowListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;

import app.api.ApiService;
import app.course.view.FollowView;
import app.net.ResponseCallback;
import app.storage.PrefsCache;

import mvp.core.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class FollowPresenter extends BasePresenter<FollowView> {
    public ApiService api;

    public FollowPresenter(FollowView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * PrefsCache must already hold user info, or getId() throws before any request is sent. On
     * success showFollowItem gets the same item and position. Failures leave the view untouched.
     */
    public void unfollowUser(final FollowListBean.ListBean item, final int position, String branchId) {
        Map map=new HashMap<>();
        map.put("orgId",branchId);
        // Concatenating with "" sends the id as a string, so an id of 88 becomes "88".
        map.put("userId",""+ PrefsCache.getInstance().getUserInfo().getId());
        api.cancelFollow(map, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    view.showFollowItem(item, position);
                }

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Builds the same two-key body as unfollowUser. A successful save calls updateFollowItem for
     * that row.
     */
    public void followUser(final FollowListBean.ListBean item, final int position, String branchId) {
        Map map=new HashMap<>();
        map.put("orgId",branchId);
        map.put("userId",""+ PrefsCache.getInstance().getUserInfo().getId());
        api.saveFollow(map, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    view.updateFollowItem(item, position);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * The domain is keyed by the item's orgId as a string. Position and item are echoed back so
     * the view can act on the tapped row.
     */
    public void loadOrgDomain(final int position, final FollowListBean.ListBean item) {
        api.getSaasBranchDomain(item.orgId + "", new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onSuccess(GetSaasBranchDomainBean response) {
                if (response.success) {
                    view.showFollowDomain(response, position, item);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * The loader is hidden on every outcome. A failed response or an error leaves the current list
     * as it was.
     */
    public void loadFollowList(HashMap<String, String> params, int type) {
        view.showLoading();
        api.getCraftsmanFollowList(params,type,new ResponseCallback<BaseBean<FollowListBean>>() {
            @Override
            public void onSuccess(BaseBean<FollowListBean> response) {
                view.hideLoading();
                if (response.isSuccess()) {
                    view.showFollowList(response.getData());
                }
            }
            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }
        });
    }

}
