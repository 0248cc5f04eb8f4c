/*
 * Presenter for the short-video home screen. Each public method builds its request parameters,
 * calls the shared ApiService with an anonymous ResponseCallback, and passes a successful result
 * to the attached HomeView. Failures are shown as a toast, logged, or ignored, depending on the
 * method. Two methods chain requests: openBranchSite and followCreator first call getBranchOrigin,
 * then pass its integer data on to showSaasDomain or followUser. Callbacks use the inherited view,
 * so the view attached in the constructor must be in place before any request completes.
 */
package app.video.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeShortVideoBean;
import com.teltevex.vep.bean.StsTokenBean;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.util.LogUtils;
import app.util.ToastUtils;
import home.view.HomeView;

import java.util.HashMap;
import java.util.Map;

public class ShortVideoPresenter extends BasePresenter<HomeView> {
    /**
     * Taken from ApiService.getInstance(), so every request in this presenter goes through that
     * one instance.
     */
    public ApiService repository = ApiService.getInstance();

    public ShortVideoPresenter(HomeView shortVideoView) {
        // Sets the view that every callback below reports to.
        attachView(shortVideoView);
    }

    // Looks up the branch value for the id, then loads its SaaS domain with it
    public void openBranchSite(final String followedId) {

        // The id is used twice: as the branch-origin key here, and again as the domain argument of
        // showSaasDomain. The lookup's integer is only carried along as the value that ends up at
        // the view.
        repository.getBranchOrigin(followedId, new ResponseCallback<BaseBean<Integer>>() {
            // A failed lookup is dropped without notifying the view, so no domain request is made.
            @Override
            public void onError(Exception ex) {
            }

            @Override
            public void onSuccess(BaseBean<Integer> bean) {

                if (bean.isSuccess()) {
                    showSaasDomain(followedId, bean.getData());
                }
            }
        });
    }

    /**
     * Looks up the follow type for the organization, then follows the user.
     *
     * @param userId       The user id you want to follow
     * @param organization The organization id you want to follow
     */
    public void followCreator(String userId, String organization) {
        // The organization id is used as the lookup key. If the lookup fails or isSuccess is
        // false, followUser is never called and the view gets no message.
        repository.getBranchOrigin(organization, new ResponseCallback<BaseBean<Integer>>() {
            @Override
            public void onError(Exception ex) {
            }

            @Override
            public void onSuccess(BaseBean<Integer> bean) {

                if (bean.isSuccess()) {
                    // The integer becomes the follow type string. For example, data 2 with userId
                    // "u1" and organization "org9" gives followUser("2", "u1", "org9").
                    followUser(bean.getData() + "", userId, organization);
                }
            }
        });
    }


    public void loadHomeWatch(int currentPageNo, String deptId, String showType) {
        // The dialog is hidden on both the error path and the success path below, so every
        // finished request closes it.
        view.showLoadingDialog();
        // The page size is fixed at 200 rows per page; only the page number, department and show
        // type vary.
        repository.searchShortVideo(currentPageNo, 200, deptId, showType, new ResponseCallback<BaseBean<HomeAllWatchBean>>() {
            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
                view.hideLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean<HomeAllWatchBean> bean) {
                int code = bean.getCode();
                // Hidden before the code check, so a rejected response still closes the dialog
                // before its message is shown.
                view.hideLoadingDialog();
                // Both checks must pass: a response with isSuccess true but a non-zero code still
                // falls through to the message toast.
                if (code == 0 && bean.isSuccess()) {
                    HomeAllWatchBean homeAllWatchBean = bean.getData();
                    view.onAllWatchLoaded(homeAllWatchBean);
                } else {
                    ToastUtils.show(bean.getMessage());
                }
            }
        });
    }

    public void showSaasDomain(String saasDomain, int value) {
        repository.getSaasBranchDomain(saasDomain,
                new ResponseCallback<GetSaasBranchDomainBean>() {

                    // Overrides the callback even without the annotation. A response whose success
                    // flag is false is ignored, as is a transport error.
                    public void onSuccess(GetSaasBranchDomainBean data) {
                        if (data.success) {
                            // The value given to this method is passed on unchanged with the
                            // domain bean.
                            view.onBranchDomainLoaded(data, value);
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                    }

                }
        );
    }

    /**
     * Both the rejected path and the error path show the same fixed failure toast.
     */
    public void cancelLike(String shortVideoId) {
        Map<String, String> params = new HashMap<>();
        params.put("shortVideoId", shortVideoId);
        repository.cancelPraise(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isSuccess()) {
                    view.onPraiseCancelled();
                } else {
                    ToastUtils.show("取消点赞失败");
                }
            }

            @Override
            public void onError(Exception ex) {
                ToastUtils.show("取消点赞失败");
            }
        });
    }

    /**
     * Only a rejected response shows its message; an error leaves the view without a callback.
     */
    public void loadShortVideo(String shortVideoId) {
        Map<String, String> params = new HashMap<>();
        params.put("shortVideoId", shortVideoId);
        repository.getShortVideoDetail(params, new ResponseCallback<BaseBean<HomeShortVideoBean>>() {
            @Override
            public void onSuccess(BaseBean<HomeShortVideoBean> bean) {
                if (bean.isSuccess()) {
                    view.onShortVideoLoaded(bean.getData());
                } else {
                    ToastUtils.show(bean.getMessage());
                }
            }

            @Override
            public void onError(Exception ex) {
            }
        });
    }

    /**
     * Sends three fields. In the chained path from followCreator, the type is the stringified
     * branch-origin result.
     */
    public void followUser(String type, String followedUserId, String followedBranchId) {

        Map<String, String> params = new HashMap<>();
        params.put("followedBranchId", followedBranchId);
        params.put("followedUserId", followedUserId);
        params.put("type", type);
        repository.followShortVideo(params, new ResponseCallback<BaseBean>() {
            public void onSuccess(BaseBean bean) {

                if (bean.isSuccess()) {
                    // The view is told first, then a success toast appears; both failure paths
                    // share one failure toast.
                    view.onFollowSuccess();
                    ToastUtils.show("关注成功");
                } else {
                    ToastUtils.show("关注失败");
                }
            }

            @Override
            public void onError(Exception ex) {
                ToastUtils.show("关注失败");
            }

        });
    }

    /**
     * Only success reaches the view; rejection and error are ignored silently.
     */
    public void praiseVideo(String shortVideoId) {
        Map<String, String> params = new HashMap<>();
        params.put("shortVideoId", shortVideoId);
        repository.praiseShortVideo(params, new ResponseCallback<BaseBean>() {
            public void onSuccess(BaseBean bean) {
                if (bean.isSuccess()) {
                    view.onPraiseSuccess();
                }
            }

            @Override
            public void onError(Exception ex) {
            }
        });
    }

    /**
     * Reports a play event without waiting on the result: neither callback does anything. The
     * source field is always sent as "3".
     */
    public void reportPlayback(String shortId, String deviceId) {

        Map<String, String> params = new HashMap<>();
        params.put("shortVideoId", shortId);
        params.put("source", "3");
        params.put("deviceId", deviceId);
        repository.playShortVideo(params, new ResponseCallback<BaseBean>() {
            public void onSuccess(BaseBean bean) {
            }

            @Override
            public void onError(Exception ex) {
            }

        });
    }

    /**
     * The view is notified only on success; failures are ignored.
     */
    public void recordShare(String shortId, String shareUrl) {

        Map<String, String> params = new HashMap<>();
        params.put("shortVideoId", shortId);
        params.put("shareUrl", shareUrl);
        repository.shareShortVideo(params, new ResponseCallback<BaseBean>() {
            public void onSuccess(BaseBean bean) {
                if (bean.isSuccess()) {
                    view.onShareRecorded();
                }
            }

            @Override
            public void onError(Exception ex) {
            }

        });
    }

    /**
     * Requests an STS token with empty parameters and delivers it through onStsTokenLoaded; an
     * error only writes a fixed log line.
     */
    public void loadStsToken() {
        HashMap<String, String> params = new HashMap<>();
        repository.getStsToken(params, new ResponseCallback<BaseBean<StsTokenBean>>() {
            @Override
            public void onSuccess(BaseBean<StsTokenBean> bean) {
                if (bean.isSuccess()) {
                    view.onStsTokenLoaded(bean.getData());
                }
            }

            @Override
            public void onError(Exception ex) {
                LogUtils.logInfo("0000000000");
            }
        });
    }

    /**
     * Sends the same empty-parameter request as loadStsToken. The only difference is the view
     * callback, onStsTokenRefreshed, so the view can tell an initial load from a refresh.
     */
    public void loadUploadToken() {
        HashMap<String, String> params = new HashMap<>();
        repository.getStsToken(params, new ResponseCallback<BaseBean<StsTokenBean>>() {
            @Override
            public void onSuccess(BaseBean<StsTokenBean> bean) {
                if (bean.isSuccess()) {
                    view.onStsTokenRefreshed(bean.getData());
                }
            }

            @Override
            public void onError(Exception ex) {
                LogUtils.logInfo("0000000000");
            }
        });
    }
}
