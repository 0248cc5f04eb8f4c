package app.home.presenter;

import app.api.ApiService;
import app.home.view.HomeBaseView;

import o.a.a.c_2;

public class HomeBasePresenter extends c_2<HomeBaseView> {

    public HomeBasePresenter(HomeBaseView view) {
        // No request is made here. The ApiService result is not stored, and only the view is
        // registered.
        ApiService.getInstance();
        b(view);
    }
}
