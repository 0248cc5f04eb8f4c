/*
 * Callback contract for the course detail screen: a presenter pushes messages, loading state,
 * course detail, quick-learn data, play authorizations and error states into it. onReportSuccess
 * has an empty default, so an implementer overrides it only when a progress report result matters.
 */
package app.view;

import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseQuickLearnBean;
import com.teltevex.vep.bean.ResourcePlayAuth;

import mvp.core.base.BaseView;

public interface CourseDetailView extends BaseView {
    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void showCourseDetail(CourseDetailBean data);

    void showPlayAuth(ResourcePlayAuth data, CourseDetailBean.TaskItemVoListBean item, boolean isdown);

    void showPlayAuthError(String url);

    void hideCourseLoading();

    void showCourseEmpty();

    void showDetailError(String url);

    void showQuickLearn(CourseQuickLearnBean data);

    void showFinishError(String status);

    /** A learning-progress report was accepted; nothing to show by default. */
    default void onReportSuccess() {
    }

}
