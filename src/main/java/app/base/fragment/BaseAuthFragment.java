/*
 * Base fragment that gives subclasses a login check and ties a presenter to the view lifecycle.
 * Subclasses supply createPresenter. The presenter is attached before the superclass
 * onActivityCreated runs and detached after onDestroyView.
 */
package app.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.teltevex.vep.api.NetUtil;

import app.storage.PrefsCache;
import app.util.ActivityUtils;
import lib.mvp.base.BaseFragment;
import mvp.core.base.BasePresenter;
import mvp.core.base.BaseView;

public abstract class BaseAuthFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    public T presenter;

    public boolean isLoggedIn() {
        // Counts as logged in only when the cached token, NetUtil's branch and NetUtil's actor are
        // all non-empty. Any one that is null or empty counts as logged out.
        return !TextUtils.isEmpty(PrefsCache.getInstance().getString("token"))
                && !TextUtils.isEmpty(NetUtil.getBranch())
                && !TextUtils.isEmpty(NetUtil.getActor());
    }

    /**
     * Check if logged in; if not, jump to the login page.
     *
     * @return true if already logged in.
     */
    public boolean checkLoginOrRedirect() {
        if (isLoggedIn()) {
            return true;
        }
        // Opens the login screen from the host activity and returns false so the caller can stop
        // what it was doing.
        ActivityUtils.startLogin(getActivity());
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // createPresenter may return null, in which case nothing is attached or later detached.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract T createPresenter();

}
