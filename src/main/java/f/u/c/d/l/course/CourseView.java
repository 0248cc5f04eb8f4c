/*
 * Results that CoursePresenter hands to the course screen. Each request has an open or show method
 * for success and an error method that takes a message string. The first argument passes through
 * the task item that started the request, so the screen knows which item the result belongs to.
 */
package f.u.c.d.l.course;

import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseEvaluationInfo;
import com.teltevex.vep.bean.CourseItemInfo;
import com.teltevex.vep.bean.GetScormBean;
import com.teltevex.vep.bean.ResourcePlayAuth;

import mvp.core.base.BaseView;

public interface CourseView extends BaseView {

    /**
     * Also receives SCORM failures from loadScorm, as well as preview-token failures.
     */
    void showPreviewError(String msg);

    void openPreview(String url, String accessToken, CourseDetailBean.TaskItemVoListBean taskItem);

    void showResourceError(String msg);

    /**
     * The presenter's resource-URL path always passes an empty accessToken here.
     */
    void openResource(String url, String accessToken, CourseDetailBean.TaskItemVoListBean taskItem);

    void showPlayAuthError(String msg);

    void playVideo(ResourcePlayAuth playAuth, CourseDetailBean.TaskItemVoListBean taskItem, boolean isBuyed);

    void showEvaluationError(String msg);

    void showEvaluation(CourseDetailBean.TaskItemVoListBean taskItem, CourseEvaluationInfo courseEvaluationInfo);

    /**
     * When isSuccess is true, msg holds the practice id as text. Otherwise it holds an error
     * message.
     */
    void openPractice(CourseDetailBean.TaskItemVoListBean taskItem, boolean isSuccess, String msg);

    void showItemError(String msg);

    void showCourseItem(CourseDetailBean.TaskItemVoListBean taskItem, CourseItemInfo courseItemInfo);

    void showEvaluationSuccess();

    void showEvaluateSubmitError(String msg);

    void openScorm(CourseDetailBean.TaskItemVoListBean taskItem, GetScormBean scormBean);

}
