package app.view;

import com.teltevex.vep.bean.GetRecentPlayCourseBean;
import com.teltevex.vep.bean.TaskRuleBean;
import com.teltevex.vep.bean.TrainingTaskBean;

import mvp.core.base.BaseView;

public interface TrainingTaskView extends BaseView {
    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void showTrainingTask(TrainingTaskBean data);

    void showTaskRule(TaskRuleBean data, TrainingTaskBean.ListBean item);

    /**
     * The status is a boxed Boolean and arrives with a message for that task item.
     */
    void showTaskItemStatus(TrainingTaskBean.ListBean item, Boolean status, String msg);

    void showRecentPlayCourse(GetRecentPlayCourseBean bean);

}
