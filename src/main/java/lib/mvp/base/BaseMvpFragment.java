package lib.mvp.base;

import android.os.Bundle;

import mvp.core.base.BasePresenter;

/**
 * A {@link BaseFragment} with a presenter: createPresenter runs before the set-up hooks and the
 * presenter is attached to this fragment; it is detached when the views go. After the hooks of
 * BaseFragment come initViews(), initFragment() and initData(), in that order.
 *
 * @param <P> the presenter type
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    public P presenter;

    /**
     * The presenter of this page; may be null, and every presenter call here is then skipped.
     */
    public abstract P createPresenter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onActivityCreated(savedInstanceState);
        initViews();
        initFragment();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /** Hook: sets up the views, with no saved state. */
    public void initViews() {
    }

    /** Hook: sets up the child parts of the page. */
    public void initFragment() {
    }

    /** Hook: loads the first data. */
    public void initData() {
    }

    /**
     * True while the fragment is added to a live activity, so a late result can touch its views.
     */
    public boolean isAttached() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }
}
