/*
 * Callbacks for actions on one course task item: onItemClick2, study, preview and evaluate, each
 * given that item.
 */
package f.u.c.d.l.course;

import com.teltevex.vep.bean.CourseDetailBean;

public interface TaskItemListener {

    void onItemClick2(CourseDetailBean.TaskItemVoListBean taskItem);

    void onItemStudy(CourseDetailBean.TaskItemVoListBean taskItem);

    void onItemPreview(CourseDetailBean.TaskItemVoListBean taskItem);

    void onItemEvaluate(CourseDetailBean.TaskItemVoListBean taskItem);
}
