/*
 * Declares follow-list callbacks. The item, update and branch-binding callbacks each carry the
 * list item together with its position.
 */
package app.ui.view;

import com.teltevex.vep.bean.FollowListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;

import mvp.core.base.BaseView;

public interface FollowView extends BaseView{
    void showFollowList(FollowListBean bean);

    void showLoading();

    void hideLoading();

    void onItemClick(FollowListBean.ListBean data, int position);

    void onBranchBound(GetSaasBranchDomainBean bean, int position,FollowListBean.ListBean data);

    void onItemUpdated(FollowListBean.ListBean data, int position);
}
