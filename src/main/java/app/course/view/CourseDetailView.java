/*
 * Callbacks for the course detail screen. They cover course and goods details, quick learning,
 * task items and their rules, resource and media play authorization, branch and saas domain data,
 * loading state, messages and failures. Several calls carry the TaskItemVoListBean they concern,
 * so each result arrives paired with its task item. showTaskItem also passes an isQuick flag and a
 * title string with the item.
 */
package app.course.view;

import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseGoodsDetailBean;
import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.bean.CourseQuickLearnBean;
import com.teltevex.vep.bean.GetBranchInfoBean;
import com.teltevex.vep.bean.GetPlayAuthBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.ResourcePlayAuth;
import com.teltevex.vep.bean.TaskRuleBean;

import java.util.List;

import mvp.core.base.BaseView;

/**
 * @描述 课程详情接口
 */

public interface CourseDetailView extends BaseView {

    void showCourseDetail(CourseDetailBean courseDetailBean);

    void showQuickLearn(CourseQuickLearnBean learnBean);

    void showGoodsDetail(CourseGoodsDetailBean goodsDetailBean);

    void showResourcePlayAuth(CourseDetailBean.TaskItemVoListBean taskItemVoBean,ResourcePlayAuth playAuth);

    void showCourseList(CourseListBean courseListBean);

    void showLoading();

    void hideLoading();

    void showBranchInfo(GetBranchInfoBean branchInfo);

    void showSaasDomain(GetSaasBranchDomainBean saasDomainBean);

    void showTaskItem(CourseDetailBean.TaskItemVoListBean taskItemVoListBean,boolean isQuick,String titleStr);

    void showTaskRule(TaskRuleBean taskRule,CourseDetailBean.TaskItemVoListBean taskItemVoListBean);

    void showPlayAuth(List<String> mediaIDs,GetPlayAuthBean playAuthBean);

    void showMessage(String msg);

    void onGetFailed(String msg);

}
