/*
 * Drives a course goods detail screen by fetching goods, course, branch, play-auth, task-rule and
 * related-course data from the shared ApiService and pushing each result to the attached
 * CourseDetailView. loadGoodsDetail is the entry point that chains further requests: branch info,
 * and for goods type 2 the course detail and quick-learn data keyed by referId. Each request is
 * independent and asynchronous, so these callbacks can reach the view in any order. Some methods
 * report failures to the view and others drop them silently.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.ApiService;
import app.course.view.CourseDetailView;
import app.net.ResponseCallback;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseGoodsDetailBean;
import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.bean.CourseQuickLearnBean;
import com.teltevex.vep.bean.GetBranchInfoBean;
import com.teltevex.vep.bean.GetPlayAuthBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.ResourcePlayAuth;
import com.teltevex.vep.bean.TaskRuleBean;

import mvp.core.base.BasePresenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursePresenter extends BasePresenter<CourseDetailView> {
    public ApiService api;

    public CoursePresenter(CourseDetailView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * Asks for goods in the same branch while excluding the current goodsId, so the list holds
     * related goods only. The name and vocationCodes filters are sent as empty strings.
     */
    public void loadCourseList(String goodsId,String branchId) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("branchId", branchId);
        // Arrays.asList gives a fixed-size list with one element, so the current goods is the only
        // id excluded.
        requestBody.put("exceptIdList", Arrays.asList(goodsId));
        requestBody.put("name","");
        requestBody.put("vocationCodes","");
        requestBody.put("sort", "1");
        // Success shows the list. A non-success response passes the server message to onGetFailed,
        // and a network error passes a fixed message.
        api.findMallGoodsList(requestBody,"1",2,new ResponseCallback<BaseBean<CourseListBean>>() {
            @Override
            public void onSuccess(BaseBean<CourseListBean> response) {
                if (response.isSuccess()) {
                    view.showCourseList(response.getData());
                } else {
                    view.onGetFailed(response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                view.onGetFailed("获取课程列表失败");
            }
        });
    }


    /**
     * The token is looked up by the item's detailId. The same item is passed back with the result
     * so the view knows which task it belongs to. Failures are not reported.
     */
    public void loadResourcePlayAuth(final CourseDetailBean.TaskItemVoListBean item) {
        api.getPlayAuthToken(item.getDetailId(), new ResponseCallback<BaseBean<ResourcePlayAuth>>() {
            @Override
            public void onSuccess(BaseBean<ResourcePlayAuth> response) {
                if (response.isSuccess()) {
                    view.showResourcePlayAuth(item, response.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * type is forwarded as given; loadGoodsDetail passes "2".
     */
    public void loadQuickLearn(String itemId, String type) {
        api.getQuickLearn(itemId, type, new ResponseCallback<BaseBean<CourseQuickLearnBean>>() {
            @Override
            public void onSuccess(BaseBean<CourseQuickLearnBean> response) {
                if (response.isSuccess()) {
                    view.showQuickLearn(response.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Uses the endpoint that needs no login. The detail reaches the view only on success.
     */
    public void loadCourseDetail(Integer courseId) {
        api.getTaskDetailWithoutLogin(courseId, new ResponseCallback<BaseBean<CourseDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<CourseDetailBean> response) {
                if (response.isSuccess()) {
                    view.showCourseDetail(response.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Both callbacks hide the loader before anything else. Failure or error calls
     * showGoodsDetail(null), so the view must handle null.
     */
    public void loadGoodsDetail(final String goodsId) {
        view.showLoading();
        api.getGoodsDetailById(goodsId, new ResponseCallback<BaseBean<CourseGoodsDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<CourseGoodsDetailBean> response) {
                view.hideLoading();
                if (response.isSuccess()) {
                    CourseGoodsDetailBean data = response.getData();
                    // This runs even when data is null on a successful response. The follow-up
                    // requests below are skipped in that case.
                    view.showGoodsDetail(data);
                    if (response.getData() != null) {
                        loadBranchInfo(response.getData().branchId);
                        // The null check comes first because comparing a null Integer with 2 would
                        // unbox it and throw.
                        if (data.goodsType != null && data.goodsType == 2) {
                            loadCourseDetail(response.getData().referId);
                            // referId is turned into a string here, so a referId of 15 is sent as
                            // "15".
                            loadQuickLearn(response.getData().referId + "", "2");
                        }
                    }
                } else {
                    view.showGoodsDetail(null);
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
                view.showGoodsDetail(null);
            }
        });
    }

    /**
     * A null or empty videoId sends no request. Each path calls showPlayAuth exactly once with the
     * same coverUrls, passing null auth when there is no video or the request fails.
     */
    public void loadPlayAuth(final List<String> coverUrls, String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            view.showPlayAuth(coverUrls, null);
        } else {
            api.getPlayAuth(videoId, new ResponseCallback<BaseBean<GetPlayAuthBean>>() {
                @Override
                public void onSuccess(BaseBean<GetPlayAuthBean> response) {
                    if (response.isSuccess()) {
                        view.showPlayAuth(coverUrls, response.getData());
                    } else {
                        view.showPlayAuth(coverUrls, null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    view.showPlayAuth(coverUrls, null);
                }
            });
        }
    }

    /**
     * The domain is looked up by branch id and shown only when the success flag is set. Errors are
     * dropped.
     */
    public void loadSaasDomain(String branchId) {
        api.getSaasBranchDomain(branchId, new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onSuccess(GetSaasBranchDomainBean response) {
                if (response.success) {
                    view.showSaasDomain(response);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * The success flag plus either the user's practice id or an error message go back to the view
     * with the same item.
     */
    public void joinPractice(final CourseDetailBean.TaskItemVoListBean item, Integer practiceId, Integer courseId) {
        // The number in data is read as a Double and then truncated by intValue, so 4521.0 becomes
        // 4521, which is sent as the string "4521". Success needs both isSuccess and non-null
        // data. Otherwise the server or exception message is passed on with false.
        api.joinExam(practiceId, courseId, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess() && response.getData() != null) {
                    long userPracticeId = ((Double) response.getData()).intValue();
                    getView().showTaskItem(item, true, String.valueOf(userPracticeId));
                } else {
                    getView().showTaskItem(item, false, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                getView().showTaskItem(item, false, e.getMessage());
            }
        });
    }

    /**
     * course must not be null because its referId builds the request. Both callbacks hide the
     * loader.
     */
    public void loadTaskRule(final CourseGoodsDetailBean course, final CourseDetailBean.TaskItemVoListBean item) {
        view.showLoading();
        api.getTaskRule(course.referId + "", new ResponseCallback<BaseBean<TaskRuleBean>>() {
            @Override
            public void onSuccess(BaseBean<TaskRuleBean> response) {
                view.hideLoading();
                // A rule is shown only when the code is 0 and the success flag is set. Any other
                // response shows the server's message.
                if (response.getCode() == 0 && response.isSuccess()) {
                    view.showTaskRule(response.getData(), item);
                } else {

                    view.showMessage(response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
                view.showMessage("获取课程详情信息失败");
            }
        });
    }

    /**
     * The second argument is always null here. branchId comes from the goods detail and is
     * forwarded as is. The result reaches the view only on success.
     */
    public void loadBranchInfo(Integer branchId) {
        api.getBranchInformation(branchId, null, new ResponseCallback<BaseBean<GetBranchInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<GetBranchInfoBean> response) {
                if (response.isSuccess()) {
                    view.showBranchInfo(response.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

}
