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
     * Whether the native page is switched on, as a boxed Boolean, with the switch key asked for.
     */
    void showTaskItemStatus(TrainingTaskBean.ListBean item, Boolean isNative, String switchKey);

    void showRecentPlayCourse(GetRecentPlayCourseBean bean);

}
