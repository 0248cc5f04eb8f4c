/*
 * Base presenter that gets the ApiService singleton and then attaches the given view.
 */
package app.home.presenter;

import app.api.ApiService;
import mvp.core.base.BaseView;

import mvp.core.base.BasePresenter;

public class HomeBasePresenter extends BasePresenter<BaseView> {

    public HomeBasePresenter(BaseView view) {
        ApiService.getInstance();
        attachView(view);
    }
}
