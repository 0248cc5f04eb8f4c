package app.home.presenter;

import app.api.ApiService;
import app.home.view.HomeBaseView;

import mvp.core.base.BasePresenter;

public class HomeBasePresenter extends BasePresenter<HomeBaseView> {

    public HomeBasePresenter(HomeBaseView view) {
        // No request is made here. The ApiService result is not stored, and only the view is
        // registered.
        ApiService.getInstance();
        attachView(view);
    }
}
