/*
 * Presenter for the home screen. Each public method builds a request, calls one ApiService
 * endpoint with a ResponseCallback, and passes the payload to the matching HomeView method on
 * success. Most content lists ask for page 1 with three or four items and send a fixed type code.
 * Failures differ by method: many loads toast the error or server message, several stay silent,
 * and the admin and switch checks always answer the view with false. The only shared state is the
 * api client and the view that the constructor attaches.
 */
package app.home.presenter;

import android.os.Build;

import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeBannerBean;
import com.teltevex.vep.bean.HomeByConditionBean;
import com.teltevex.vep.bean.HomeDataByIdBean;
import com.teltevex.vep.bean.HomeElaborateCourseBean;
import com.teltevex.vep.bean.HomeJobRecruitmentBean;
import com.teltevex.vep.bean.HomeLastBean;
import com.teltevex.vep.bean.HomePopularityRankingBean;
import com.teltevex.vep.bean.HomeProfessionalCourseBean;
import com.teltevex.vep.bean.HomeQualityCourseBean;
import com.teltevex.vep.bean.HomeRecommendRankingBean;
import com.teltevex.vep.bean.VersionInfoBean;

import app.api.ApiService;
import app.home.view.HomeView;
import app.net.ResponseCallback;
import app.util.ImageUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Singleton client, fetched once in the constructor. Every request below goes through it.
     */
    public ApiService api;

    public HomePresenter(HomeView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * Sends type 21 with no paging. Success data goes to showElaborateCourses. A network error or
     * a server-side failure shows a toast.
     */
    public void loadElaborateCourses() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "21");
        api.getElaborateCourseList(map, new ResponseCallback<BaseBean<HomeElaborateCourseBean>>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<HomeElaborateCourseBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showElaborateCourses(returnData.getData());
                } else {
                    ToastUtils.showToast(returnData.getMessage());
                }
            }
        });
    }

    /**
     * Sends type 1 to the custom-tag query. Success data goes to showByCondition, and failures of
     * either kind are toasted.
     */
    public void loadHomeByCondition() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        api.findCustomTagByCondition(map, new ResponseCallback<BaseBean<HomeByConditionBean>>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<HomeByConditionBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showByCondition(returnData.getData());
                } else {
                    ToastUtils.showToast(returnData.getMessage());
                }
            }
        });

    }

    /**
     * Asks for page 1 with three items and type 24. The result goes to showJobRecruitment.
     */
    public void loadJobRecruitment() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "24");
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        api.getJobRecruitmentList(map, new ResponseCallback<BaseBean<HomeJobRecruitmentBean>>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<HomeJobRecruitmentBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showJobRecruitment(returnData.getData());
                } else {
                    ToastUtils.showToast(returnData.getMessage());
                }
            }
        });

    }

    /**
     * Asks for page 1 with three items, filtered by the caller's industry tag id. No type code is
     * sent. A network error is toasted.
     */
    public void loadQualityCourses(String customIndustryTagId) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        map.put("customIndustryTagId", customIndustryTagId);
        api.getQualityCourseList(map, new ResponseCallback<BaseBean<HomeQualityCourseBean>>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<HomeQualityCourseBean> returnData) {
            }
        });

    }

    /**
     * Asks for page 1 with three items and type 22. The result goes to showPopularityRanking, and
     * both kinds of failure are toasted.
     */
    public void loadPopularityRanking() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "22");
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        api.getPopularityRankingList(map, new ResponseCallback<BaseBean<HomePopularityRankingBean>>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<HomePopularityRankingBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showPopularityRanking(returnData.getData());
                } else {
                    ToastUtils.showToast(returnData.getMessage());
                }
            }
        });

    }

    /**
     * Sends type 23 with no paging parameters, so the page size is left to the server.
     */
    public void loadProfessionalCourses() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "23");
        api.getProfessionalCourseList(map, new ResponseCallback<BaseBean<HomeProfessionalCourseBean>>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<HomeProfessionalCourseBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showProfessionalCourses(returnData.getData());
                } else {
                    ToastUtils.showToast(returnData.getMessage());
                }
            }
        });

    }

    /**
     * Asks for page 1 with three items and type 25. The whole HomeRecommendRankingBean goes to
     * showRecommendRanking.
     */
    public void loadRecommendRanking() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "25");
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        api.getRecommendRankingList(map, new ResponseCallback<BaseBean<HomeRecommendRankingBean>>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<HomeRecommendRankingBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showRecommendRanking(returnData.getData());
                } else {
                    ToastUtils.showToast(returnData.getMessage());
                }
            }

        });
    }

    /**
     * Sends only paging, page 1 with three items, and no type code.
     */
    public void loadAllWatch() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        api.getShortVideoList(map, new ResponseCallback<BaseBean<HomeAllWatchBean>>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<HomeAllWatchBean> returnData) {
                int code = returnData.getCode();
                Boolean success = returnData.isSuccess();
                // The only load that also checks the code. isSuccess true with code 1 still takes
                // the else branch and toasts the message.
                if (code == 0 && success) {
                    HomeAllWatchBean data = returnData.getData();
                    view.showAllWatch(data);
                } else {
                    ToastUtils.showToast(returnData.getMessage());
                }
            }
        });

    }

    /**
     * The view is always answered exactly once, with the same bean, tag and position echoed back.
     * Network errors and non-success both report false.
     */
    public void openAssociationIfBranchAdmin(final HomeDataByIdBean.DataDtoBean.DataBean.AssociationBean associationBean, final String tag, final int position) {
        // The request takes no arguments of its own. The bean, tag and position are captured as
        // finals so the callback can return them with the answer.
        api.isBranchAdmin(new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
                view.showAssociation(false, associationBean, tag, position);
            }

            @Override
            public void onSuccess(BaseBean returnData) {
                if (returnData.isSuccess()) {
                    view.showAssociation(true, associationBean, tag, position);
                } else {
                    view.showAssociation(false, associationBean, tag, position);
                }
            }
        });
    }

    /**
     * Asks for page 1 with four items. A network error is ignored, while a server-side failure is
     * toasted.
     */
    public void loadLastCourses() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "4");
        api.getPeripheryList(map, new ResponseCallback<BaseBean<HomeLastBean>>() {
            @Override
            public void onError(Exception error) {
            }

            @Override
            public void onSuccess(BaseBean<HomeLastBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showLastCourses(returnData.getData());
                } else {
                    ToastUtils.showToast(returnData.getMessage());
                }
            }
        });

    }


    /**
     * A failure of either kind is toasted.
     */
    public void loadLoginIdentity() {
        api.getLoginIdentity(new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean returnData) {
                if (returnData.isSuccess()) {
                    // Concatenating with "" turns the payload into text, so a null data value
                    // arrives as "null" instead of throwing.
                    view.onLoginIdentity("" + returnData.getData());
                } else {
                    ToastUtils.showToast(returnData.getMessage());
                }
            }
        });
    }

    /**
     * Sends type 0. Network errors and non-success responses both end without any feedback.
     */
    public void loadUnreadMessageCount() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        api.getUnreadMessageCount(map, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
            }

            @Override
            public void onSuccess(BaseBean returnData) {
                if (returnData.isSuccess()) {
                    // On success getData() must be non-null, or toString() throws
                    // NullPointerException. The value is passed to showUnreadMessageCount as text.
                    view.showUnreadMessageCount(returnData.getData().toString());
                }
            }
        });

    }

    /**
     * The view always gets goodsId, branchId and switchKey back. Any failure reports false. On
     * success the data is cast to Boolean, so any other payload type throws ClassCastException.
     */
    public void checkNativeSwitch(final Integer goodsId, final Integer branchId, final String switchKey) {
        // switchKey is the only request argument. goodsId and branchId are never sent; they are
        // captured only to be returned to openBySwitch.
        api.getOrderVersion(switchKey, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
                view.openBySwitch(goodsId, branchId, false, switchKey);
            }

            @Override
            public void onSuccess(BaseBean returnData) {
                if (returnData.isSuccess()) {
                    view.openBySwitch(goodsId, branchId, (Boolean) returnData.getData(), switchKey);
                } else {
                    view.openBySwitch(goodsId, branchId, false, switchKey);
                }
            }
        });
    }

    /**
     * The request argument is the current environment model's getGetSSid value, passed through
     * ImageUtils.base64Encode. Only a successful response reaches showSsid, and failures are
     * silent.
     */
    public void loadSSid() {
        api.getConfiguration(ImageUtils.base64Encode(AppHuanJingFactory.getCurrentModel().getGetSSid()), new ResponseCallback<BaseBean<GetSSidBean>>() {
            @Override
            public void onError(Exception error) {

            }

            @Override
            public void onSuccess(BaseBean<GetSSidBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showSsid(returnData.getData());
                }

            }
        });
    }

    public void loadBranchDomain(String branch) {
        // This response is a bare GetSaasBranchDomainBean rather than a BaseBean. Success is read
        // from its public success field, and the whole bean goes to showBranchDomain.
        api.getSaasBranchDomain(branch, new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onError(Exception error) {
            }

            @Override
            public void onSuccess(GetSaasBranchDomainBean returnData) {
                if (returnData.success) {
                    view.showBranchDomain(returnData);
                }
            }
        });
    }

    /**
     * Collects the room id and the session context: environment origin, actor, organ, branch,
     * token, channel, app version and OS release. It adds fixed platform and source-host values
     * and sends them all to saveHeaderInfo. On success the returned CommWebBean goes to
     * showWebPage.
     */
    public void loadCommWeb(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("origin", AppHuanJingFactory.getCurrentModel().getOriginURl());
        map.put("actor", NetUtil.getActor());
        map.put("organ", NetUtil.getOrgan());
        map.put("branch", NetUtil.getBranch());
        map.put("token", NetUtil.getToken());
        map.put("channel", NetUtil.getChannel());
        map.put("appVersion", MyApplication.getInstance().getVersionName());
        map.put("platform", "Android");
        map.put("source-host", "app");
        // Build.VERSION.RELEASE is the user-visible Android version string, such as "13".
        map.put("osVersion", Build.VERSION.RELEASE);
        api.saveHeaderInfo(map, new ResponseCallback<BaseBean<CommWebBean>>() {
            @Override
            public void onError(Exception error) {

            }

            @Override
            public void onSuccess(BaseBean<CommWebBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showWebPage(returnData.getData());
                }
            }
        });
    }

    /**
     * client is fixed at "2" and versionNum is the version string the caller passes. Only a
     * successful response reaches showVersionInfo.
     */
    public void checkVersion(String curren_num) {
        Map<String, String> map = new HashMap<>();
        map.put("client", "2");
        map.put("versionNum", curren_num);
        api.getVersionInfo(map, new ResponseCallback<BaseBean<VersionInfoBean>>() {
            @Override
            public void onError(Exception error) {
            }

            @Override
            public void onSuccess(BaseBean<VersionInfoBean> returnData) {
                if (returnData.isSuccess()) {
                    view.showVersionInfo(returnData.getData());
                }
            }
        });
    }

    /**
     * Sends the coupon request and ignores every outcome, so the view gets no callback either way.
     */
    public void claimCoupon() {
        api.autoGetCoupon(new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
            }

            @Override
            public void onSuccess(BaseBean returnData) {

            }
        });

    }

    public void loadBanner(String location, String livecode) {
        // Sends the location with the fixed value "-100". The response is a bare HomeBannerBean,
        // checked first for null and then for its success field.
        api.getRotationList(location, "-100", new ResponseCallback<HomeBannerBean>() {
            @Override
            public void onError(Exception error) {

            }

            @Override
            public void onSuccess(HomeBannerBean returnData) {
                if (returnData != null) {
                    if (returnData.success)
                        view.showBanner(returnData);
                }

            }
        });

    }
}
