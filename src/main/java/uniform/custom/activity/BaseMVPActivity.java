/*
 * Adds a presenter to the base activity: it is created and attached before the base onCreate runs,
 * so initViews and loadData can already use it, and it is detached before the base teardown.
 */
package uniform.custom.activity;

import android.os.Bundle;

import mvp.core.base.BasePresenter;
import mvp.core.base.BaseView;

public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseAppCompatActivity implements BaseView {
    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 复写此方法以提供 presenter
     *
     * @return T
     */
    public abstract T createPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
