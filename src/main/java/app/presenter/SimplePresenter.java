/*
 * Attaches a TalentView to the base presenter when constructed and declares no request methods of
 * its own.
 */
package app.presenter;

import app.api.ApiService;
import app.course.view.TalentView;

import mvp.core.base.BasePresenter;

public class SimplePresenter extends BasePresenter<TalentView> {

    public SimplePresenter(TalentView view) {
        ApiService mApi = ApiService.getInstance();
        attachView(view);
    }



}
