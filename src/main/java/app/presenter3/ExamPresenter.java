/*
 * Loads the user's exams for one training and passes them to the attached ExamView.
 */
package app.presenter3;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.view.ExamView;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.MyExamBean;

import mvp.core.base.BasePresenter;

public class ExamPresenter extends BasePresenter<ExamView> {
    public ApiService api;

    public ExamPresenter(ExamView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * 获取考试信息
     *
     * @param trainId 培训Id
     */
    public void loadExam(int trainId) {
        api.getUserExams(trainId, new ResponseCallback<BaseBean<MyExamBean>>() {

            @Override
            public void onSuccess(BaseBean<MyExamBean> bean) {
                // The view always receives a call: the data on success, and null when the server
                // rejects the request or the call fails, so the view must handle null as the
                // failure case.
                if (bean.isSuccess()) {
                    view.showExam(bean.getData());
                } else {
                    view.showExam(null);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showExam(null);
            }
        });
    }

}
