/*
 * Presenter that calls ApiService.getInstance() and attaches a BasePresenterView, but makes no
 * requests of its own.
 */
package app.base.presenter;

import app.api.ApiService;

import mvp.core.base.BasePresenter;

public class CommonPresenter extends BasePresenter<BasePresenterView> {

    public CommonPresenter(BasePresenterView view) {
        ApiService.getInstance();
        attachView(view);
    }

}
