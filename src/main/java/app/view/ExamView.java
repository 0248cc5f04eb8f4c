/*
 * View contract that receives one exam data object for display.
 */
package app.view;

import com.teltevex.vep.bean.MyExamBean;

import mvp.core.base.BaseView;

public interface ExamView extends BaseView {
    void showExam(MyExamBean data);

}
