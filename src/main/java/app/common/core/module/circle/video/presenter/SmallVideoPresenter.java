package app.common.core.module.circle.video.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.StsTokenBean;

import app.api.ApiService;
import app.common.core.module.circle.video.contract.SmallVideoView;
import app.net.ResponseCallback;
import app.util.ToastUtils;
import mvp.core.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the short-video feed: the player's access token, the pages of videos, praise,
 * follow, share and the publisher's branch. A result reaches the view only when the server reports
 * success and a view is still attached; a failed request shows the server's message, or the
 * error's, as a toast.
 */
public class SmallVideoPresenter extends BasePresenter<SmallVideoView> {
    /** Videos asked for per page. */
    public static final int PAGE_SIZE = 10;

    public ApiService api = ApiService.getInstance();

    public SmallVideoPresenter(SmallVideoView view) {
        attachView(view);
    }

    /** Loads the player's access token; answered with onStsTokenLoaded. */
    public void getStsToken() {
        api.getStsToken(new HashMap<>(), new ResponseCallback<BaseBean<StsTokenBean>>() {
            @Override
            public void onSuccess(BaseBean<StsTokenBean> bean) {
                if (ok(bean)) {
                    view.onStsTokenLoaded(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /** Loads a fresh access token; answered with onStsTokenRefreshed. */
    public void refreshStsToken() {
        api.getStsToken(new HashMap<>(), new ResponseCallback<BaseBean<StsTokenBean>>() {
            @Override
            public void onSuccess(BaseBean<StsTokenBean> bean) {
                if (ok(bean)) {
                    view.onStsTokenRefreshed(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Loads page pageIndex (from 1) of the videos, of one branch or of all when branchId is
     * empty; answered with onVideoListLoaded.
     */
    public void getVideoList(int pageIndex, String branchId) {
        api.searchShortVideo(pageIndex, PAGE_SIZE, branchId, null, new ResponseCallback<BaseBean<HomeAllWatchBean>>() {
            @Override
            public void onSuccess(BaseBean<HomeAllWatchBean> bean) {
                if (ok(bean)) {
                    view.onVideoListLoaded(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /** Praises a video; answered with onPraiseSuccess. */
    public void praiseVideo(String shortVideoId) {
        api.praiseShortVideo(videoParams(shortVideoId), new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (ok(bean)) {
                    view.onPraiseSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /** Takes a praise back; answered with onCancelPraiseSuccess. */
    public void cancelPraiseVideo(String shortVideoId) {
        api.cancelPraise(videoParams(shortVideoId), new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (ok(bean)) {
                    view.onCancelPraiseSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /** Follows the user who published a video; answered with onUserFollow. */
    public void followUser(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("followedUserId", userId);
        api.followShortVideo(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (ok(bean)) {
                    view.onUserFollow();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /** Records that a video was shared at shareUrl; answered with onShareSuccess. */
    public void shareVideo(String shortVideoId, String shareUrl) {
        Map<String, String> params = videoParams(shortVideoId);
        params.put("shareUrl", shareUrl);
        api.shareShortVideo(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (ok(bean)) {
                    view.onShareSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /** Loads the domains of a branch; answered with onBranchDomainLoaded. */
    public void getBranchDomain(String branchId) {
        api.getSaasBranchDomain(branchId, new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onSuccess(GetSaasBranchDomainBean bean) {
                if (bean != null && bean.success && view != null) {
                    view.onBranchDomainLoaded(bean);
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    private static Map<String, String> videoParams(String shortVideoId) {
        Map<String, String> params = new HashMap<>();
        params.put("shortVideoId", shortVideoId);
        return params;
    }

    /**
     * True when the server reported success and a view is attached; a failure shows the server's
     * message.
     */
    private boolean ok(BaseBean<?> bean) {
        if (bean == null) {
            return false;
        }
        if (!bean.isSuccess()) {
            ToastUtils.show(bean.getMessage());
            return false;
        }
        return view != null;
    }
}
