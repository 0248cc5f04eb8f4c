/*
 * Callbacks for a follow list. Item callbacks carry the list position, and showFollowDomain passes
 * an int type and the list entry along with the domain.
 */
package app.course.view;

import com.teltevex.vep.bean.FollowListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;

import mvp.core.base.BaseView;

public interface FollowView extends BaseView {

    void showLoading();

    void hideLoading();

    void showFollowDomain(GetSaasBranchDomainBean saasDomainBean, int type,
                          FollowListBean.ListBean bean);

    void showFollowList(FollowListBean followListBean);

    void showFollowItem(FollowListBean.ListBean bean, int position);

    void updateFollowItem(FollowListBean.ListBean bean, int position);

}
