/*
 * Attaches a StudyView to the base presenter when constructed and declares no request methods of
 * its own.
 */
package app.presenter;

import app.api.ApiService;
import app.course.view.StudyView;

import mvp.core.base.BasePresenter;

public class ResourcePresenter extends BasePresenter<StudyView> {

    public ResourcePresenter(StudyView view) {
        ApiService mApi = ApiService.getInstance();
        attachView(view);
    }



}
