/*
 * Supplies the training task list screen: it pages through training tasks, fetches the most
 * recently played course, asks the server for a boolean switch per task's course product, and
 * loads a task's rule details. Each request reports to the attached TrainingTaskView. The list,
 * recent-course and switch requests always call the view, substituting null or false when a
 * request is rejected or fails.
 */
package app.presenter3;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.view.TrainingTaskView;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetRecentPlayCourseBean;
import com.teltevex.vep.bean.TaskRuleBean;
import com.teltevex.vep.bean.TrainingTaskBean;

import mvp.core.base.BasePresenter;

public class TrainingTaskPresenter extends BasePresenter<TrainingTaskView> {
    public ApiService api;

    public TrainingTaskPresenter(TrainingTaskView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    public void loadTrainingTasks(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the server unchanged with no range check here, and a null
        // result tells the view the page could not be loaded.
        api.getTrainingTaskList(pageIndex, pageSize, new ResponseCallback<BaseBean<TrainingTaskBean>>() {

            @Override
            public void onSuccess(BaseBean<TrainingTaskBean> bean) {
                if (bean.isSuccess()) {
                    view.showTrainingTask(bean.getData());
                } else {
                    view.showTrainingTask(null);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showTrainingTask(null);
            }
        });

    }

    public void loadRecentPlay() {
        api.getRecentPlayCourse(new ResponseCallback<BaseBean<GetRecentPlayCourseBean>>() {

            @Override
            public void onSuccess(BaseBean<GetRecentPlayCourseBean> bean) {
                if (bean.isSuccess()) {
                    view.showRecentPlayCourse(bean.getData());
                } else {
                    view.showRecentPlayCourse(null);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showRecentPlayCourse(null);
            }
        });

    }


    /**
     * @param courseProductId 订单ID
     */
    public void checkNativeSwitch(final TrainingTaskBean.ListBean trainingTask, final String courseProductId) {
        // The task item and product ID are captured so the view can match the answer to the row
        // that asked for it.
        api.getOrderVersion(courseProductId, new ResponseCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isSuccess()) {
                    // The response data is cast to Boolean, so the server must send a boolean
                    // here; a rejected response or a failed call reports false.
                    view.showTaskItemStatus(trainingTask, (Boolean)bean.getData(), courseProductId);
                } else {
                    view.showTaskItemStatus(trainingTask, false, courseProductId);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showTaskItemStatus(trainingTask, false, courseProductId);
            }
        });
    }

    /**
     * desc: 获取规则详情信息
     *
     * @param trainingTask 实体
     */
    public void loadTaskRule(final TrainingTaskBean.ListBean trainingTask) {
        view.showLoading();
        // The numeric id is turned into text by concatenating it with an empty string, since
        // getTaskRule takes the ID as a String.
        api.getTaskRule(trainingTask.id+"", new ResponseCallback<BaseBean<TaskRuleBean>>() {

            @Override
            public void onSuccess(BaseBean<TaskRuleBean> bean) {
                // Loading is hidden first in both callbacks; rule data is shown only with a zero
                // code and the success flag, and a message is shown otherwise.
                view.hideLoading();
                if (bean.getCode() == 0 && bean.isSuccess()) {
                    view.showTaskRule(bean.getData(), trainingTask);
                } else {
                    view.showMessage(bean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
                view.showMessage("获取课程详情信息失败");

            }
        });

    }

}
