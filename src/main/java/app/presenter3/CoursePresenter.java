/*
 * Drives the course detail screen: it requests course details, quick-learn data and play
 * authorization, and reports learning progress and task completion. Each method issues one
 * ApiService request and routes the callback result to the attached CourseDetailView, to a show
 * method on success or to a matching error method otherwise. The requests are independent of each
 * other, and the constructor attaches the view before any of them can run.
 */
package app.presenter3;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.view.CourseDetailView;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseQuickLearnBean;
import com.teltevex.vep.bean.ResourcePlayAuth;
import mvp.core.base.BasePresenter;

public class CoursePresenter extends BasePresenter<CourseDetailView> {
    public ApiService api;

    public CoursePresenter(CourseDetailView view) {
        api = new ApiService();
        attachView(view);
    }

    public void loadCourseDetail(String trainingId, String taskId) {
        // The loading indicator is shown before the request and hidden first in both callbacks, so
        // it clears whether the call succeeds, is rejected or fails.
        view.showLoading();
        api.getTaskDetail(trainingId, taskId, new ResponseCallback<BaseBean<CourseDetailBean>>() {

            @Override
            public void onSuccess(BaseBean<CourseDetailBean> bean) {
                view.hideLoading();
                // Success needs both a zero code and the success flag; a response with either one
                // off goes to showDetailError with the server message.
                if (bean.getCode() == 0 && bean.isSuccess()) {
                    getView().showCourseDetail(bean.getData());
                } else {
                    getView().showDetailError(bean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
                getView().showDetailError("获取课程详情失败");
            }
        });

    }

    /**
     * 获取快速学习接口
     *
     * @param trainId 培训ID
     * @param taskId 任务ID
     */
    public void loadQuickLearn(String trainId, String taskId) {
        // Unlike the detail request, this one shows no loading indicator and drops unsuccessful
        // responses.
        api.getQuickLearn(trainId, taskId, new ResponseCallback<BaseBean<CourseQuickLearnBean>>() {

            @Override
            public void onSuccess(BaseBean<CourseQuickLearnBean> bean) {
                if (bean.isSuccess()) {
                    view.showQuickLearn(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void playTask(CourseDetailBean.TaskItemVoListBean courseVo, boolean isQuick) {
        // The task item and the isQuick flag are captured by the callback and passed back with the
        // authorization, so the view knows which item to play and in which mode.
        api.getResourcePlayAuth(courseVo.getDetailId(), new ResponseCallback<BaseBean<ResourcePlayAuth>>() {

            @Override
            public void onSuccess(BaseBean<ResourcePlayAuth> bean) {
                if (bean.getCode() == 0 && bean.isSuccess()) {
                    ResourcePlayAuth resourcePlayAuth = bean.getData();
                    getView().showPlayAuth(resourcePlayAuth, courseVo, isQuick);
                } else {
                    getView().showPlayAuthError(bean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // A transport failure passes the exception's own message, not a fixed text as
                // loadCourseDetail does.
                getView().showPlayAuthError(e.getMessage());
            }
        });
    }

    /**
     * desc: 记录当前学习进度
     *
     * @param trainId 培训ID
     * @param taskId 当前任务ID
     * @param studyRecord 学习记录
     * @param currentPlayTime 上次播放时长(秒)
     * @param playSeconds 播放时长(秒)
     * @param current_position 当前进度(秒)
     * @param rate 倍速
     */
    public void saveProgress(int trainId, int taskId, String studyRecord, int currentPlayTime, int playSeconds, int current_position, int rate) {
        // All seven values are forwarded unchanged; on acceptance the view gets onReportSuccess,
        // otherwise the server message is shown.
        api.reportLearningProgress(trainId, taskId, studyRecord, currentPlayTime, playSeconds, current_position, rate, new ResponseCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 0 && bean.isSuccess()) {
                    getView().onReportSuccess();
                } else {
                    getView().showMessage(bean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * desc: 完成当前学习
     *
     * @param taskId 当前任务ID
     */
    public void finishTask(int taskId) {
        // Marks the task as done. On success the view shows the empty state. On failure it shows
        // the server message through showFinishError.
        api.reportLearningLength(taskId, new ResponseCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 0 && bean.isSuccess()) {
                    getView().showCourseEmpty();
                } else {
                    getView().showFinishError(bean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }


}
