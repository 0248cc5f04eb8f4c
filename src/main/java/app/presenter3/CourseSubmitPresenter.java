/*
 * Sends a summary of a course playback session to the server and tells the attached MessageView
 * whether it was accepted. The intervals are passed as strings, and the result goes to
 * onReportSuccess or to showMessage.
 */
package app.presenter3;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.view.MessageView;
import com.teltevex.vep.bean.BaseBean;
import mvp.core.base.BasePresenter;

/**
 * desc: 课程通用方法
 */
public class CourseSubmitPresenter extends BasePresenter<MessageView> {
    public ApiService api;

    public CourseSubmitPresenter(MessageView view) {
        api = new ApiService();
        attachView(view);
    }

    /**
     * 提交学习信息
     *
     * @param traningId 培训Id
     * @param taskId 任务Id
     * @param viewInterval 查看间隔集合
     * @param jumpInterval 课程跳转间隔
     * @param playLength 播放长度
     * @param videoTotalSeconds 视频总时长（单位:秒）
     */
    public void submit(int traningId, int taskId, String viewInterval, String jumpInterval, int playLength, int videoTotalSeconds) {
        // All six arguments go to reportCoursePlay as given; a response counts as accepted only
        // with a zero code and the success flag.
        api.reportCoursePlay(traningId, taskId, viewInterval, jumpInterval, playLength, videoTotalSeconds,
                new ResponseCallback<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getCode() == 0 && bean.isSuccess()) {
                            // getView() is checked for null before each call, so the callback does
                            // nothing when no view is returned.
                            if (getView() != null) {
                                getView().onReportSuccess();
                            }
                        } else if (getView() != null) {
                            getView().showMessage(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }
}
