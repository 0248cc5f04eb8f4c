/*
 * Sends course-screen requests through the shared ApiService and reports each outcome to the
 * attached CourseView. Each public method starts one request keyed by an id from a task item or by
 * arguments, and its callback calls a matching open or show method on success and an error method
 * otherwise. loadCourseContent is a two-step chain: on success it calls loadEvaluation, which
 * copies course fields onto the evaluation before showing it. Most callbacks require both code 0
 * and isSuccess; loadCourseContent, loadCourseItem, loadScorm and joinPractice check only
 * isSuccess. Callbacks reach the view through getView() or mView, which the constructor sets up.
 */
package f.u.c.d.l.course;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseEvaluationInfo;
import com.teltevex.vep.bean.CourseInfoBean;
import com.teltevex.vep.bean.CourseItemInfo;
import com.teltevex.vep.bean.GetScormBean;
import com.teltevex.vep.bean.ResTokenInfo;
import com.teltevex.vep.bean.ResourcePlayAuth;

import app.api.ApiService;
import app.net.ResponseCallback;

import network.http.callback.HttpObserver;

import java.util.List;

import mvp.core.base.BasePresenter;

public class CoursePresenter extends BasePresenter<CourseView> {

    /**
     * ApiService singleton shared by every request this presenter sends.
     */
    public ApiService dataSource = ApiService.getInstance();

    /**
     * Attaches the view at creation so the later callbacks have a view to report to.
     */
    public CoursePresenter(CourseView view) {
        attachView(view);
    }


    /**
     * 课程评价
     */
    public void submitCourseEvaluation(final String resourceId, final String pos) {
        // Sends pos with the resource id as the rating. Success requires code 0 and isSuccess. A
        // failed request gets fixed error text, while a rejected response passes on the server's
        // message.
        dataSource.submitCourseScore(resourceId, pos, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                getView().showEvaluateSubmitError("获取课程评价失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 0 && baseBean.isSuccess()) {
                    getView().showEvaluationSuccess();
                } else {
                    getView().showEvaluateSubmitError(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * 加载课程内容
     */
    public void loadCourseContent(final CourseDetailBean.TaskItemVoListBean taskItem, String projectId) {
        // Looks up course info by the task's content id and project id, with the fixed argument
        // "2". Only a successful response moves on, and its data becomes the item argument of
        // loadEvaluation.
        dataSource.getCourseInfo(
                taskItem.getContentId(),
                projectId,
                "2", new ResponseCallback<BaseBean<CourseInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CourseInfoBean> baseBean) {
                        if (baseBean.isSuccess()) {
                            loadEvaluation(taskItem, baseBean.getData());
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                }
        );
    }


    /**
     * 图片或则文档获取预览授权码
     */
    public void loadPreviewToken(final CourseDetailBean.TaskItemVoListBean taskItem) {
        // Requests by the task's detail id. On success the view receives both the preview URL and
        // the access token from the response, together with the original task item.
        dataSource.getDocumentAccessToken(taskItem.getDetailId(), new ResponseCallback<BaseBean<ResTokenInfo>>() {
            @Override
            public void onError(Exception e) {
                getView().showPreviewError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<ResTokenInfo> baseBean) {
                if (baseBean.getCode() == 0 && baseBean.isSuccess()) {
                    ResTokenInfo resTokenInfo = baseBean.getData();
                    String url = resTokenInfo.getPreviewURL();
                    String accessToken = resTokenInfo.getAccessToken();
                    getView().openPreview(url, accessToken, taskItem);
                } else {
                    getView().showPreviewError(baseBean.getMessage());
                }
            }
        });
    }


    /**
     * 获取课程评价
     */
    public void loadEvaluation(final CourseDetailBean.TaskItemVoListBean taskItem, final CourseInfoBean item) {
        // item must be non-null, because its name, description and pic are read when the response
        // arrives.
        dataSource.getCourseEvaluation(taskItem.getContentId(), new ResponseCallback<BaseBean<CourseEvaluationInfo>>() {
            @Override
            public void onError(Exception e) {
                getView().showEvaluationError("获取课程评价查询失败");
            }

            @Override
            public void onSuccess(BaseBean<CourseEvaluationInfo> baseBean) {
                if (baseBean.getCode() == 0 && baseBean.isSuccess()) {
                    CourseEvaluationInfo courseEvaluationInfo = baseBean.getData();
                    // Copies the content id and the course fields onto the evaluation before the
                    // view sees it, so one object carries both the course and its rating data.
                    courseEvaluationInfo.setContentId(taskItem.getContentId());
                    courseEvaluationInfo.setName(item.name);
                    courseEvaluationInfo.setDescription(item.description);
                    courseEvaluationInfo.setPic(item.pic);
                    getView().showEvaluation(taskItem, baseBean.getData());
                } else {
                    getView().showEvaluationError(baseBean.getMessage());
                }
            }
        });
    }


    /**
     * 获取图片或则文档链接
     */
    public void loadResourceUrl(final CourseDetailBean.TaskItemVoListBean taskItem) {
        // Uses the HttpObserver callback style instead of ResponseCallback. Its failure path only
        // defers to the base class.
        dataSource.getImageOrDocUrl(taskItem.getDetailId(), new HttpObserver<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(BaseBean baseBean) {
                super.onResponse(baseBean);
                if (baseBean.getCode() == 0 && baseBean.isSuccess()) {
                    // The data is turned into text with String.valueOf whatever its type, and the
                    // view gets an empty access token.
                    String url = String.valueOf(baseBean.getData());
                    getView().openResource(url, "", taskItem);
                } else {
                    getView().showResourceError(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * 加载可播放资源地址
     */
    public void loadPlayAuth(final CourseDetailBean.TaskItemVoListBean taskItem, final boolean isBuyed) {
        // isBuyed is not used for the request. It is only carried through to playVideo unchanged.
        dataSource.getResourcePlayAuth(taskItem.getDetailId(), new ResponseCallback<BaseBean<ResourcePlayAuth>>() {
            @Override
            public void onError(Exception e) {
                getView().showPlayAuthError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<ResourcePlayAuth> baseBean) {
                if (baseBean.getCode() == 0 && baseBean.isSuccess()) {
                    ResourcePlayAuth play = baseBean.getData();
                    getView().playVideo(play, taskItem, isBuyed);
                } else {
                    getView().showPlayAuthError(baseBean.getMessage());
                }
            }
        });
    }


    /**
     * 获取课程资源信息
     */
    public void loadCourseItem(String projectId, final CourseDetailBean.TaskItemVoListBean taskItem) {
        // Requests the valid items for the task's course in the given project.
        dataSource.getValidCourseItems(projectId, taskItem.getCourseId(), new ResponseCallback<BaseBean<List<CourseItemInfo>>>() {
            @Override
            public void onError(Exception e) {
                mView.showItemError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<List<CourseItemInfo>> baseBean) {
                List<CourseItemInfo> items = baseBean.getData();
                // Only the first item is shown. A null or empty list counts as failure and goes to
                // showItemError with the server's message.
                if (baseBean.isSuccess() && items != null && !items.isEmpty()) {
                    mView.showCourseItem(taskItem, items.get(0));
                } else {
                    mView.showItemError(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * Looks up SCORM data by the task's detail id. A rejected response reuses showPreviewError.
     */
    public void loadScorm(final CourseDetailBean.TaskItemVoListBean taskItem) {
        dataSource.getScormInfo(taskItem.getDetailId(), new ResponseCallback<BaseBean<GetScormBean>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(BaseBean<GetScormBean> baseBean) {
                if (baseBean.isSuccess()) {
                    mView.openScorm(taskItem, baseBean.getData());
                } else {
                    mView.showPreviewError(baseBean.getMessage());
                }
            }
        });
    }


    /**
     * 进入练习
     */
    public void joinPractice(final CourseDetailBean.TaskItemVoListBean taskItem, Integer examId, Integer courseId) {
        // Sends examId and courseId through joinExam; the result comes back through openPractice.
        dataSource.joinExam(examId, courseId, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                getView().openPractice(taskItem, false, e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    // The id is read as a Double and cut to a whole number; for example 42.0
                    // becomes 42 and is passed as the text "42".
                    long userPracticeId = ((Double) baseBean.getData()).intValue();
                    // On success the msg argument of openPractice carries the practice id. On
                    // failure it carries error text.
                    getView().openPractice(taskItem, true, String.valueOf(userPracticeId));
                } else {
                    getView().openPractice(taskItem, false, baseBean.getMessage());
                }
            }
        });
    }
}
