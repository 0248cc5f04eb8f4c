/*
 * Presenter bound to ReportView; the constructor obtains the UserApi instance and attaches the
 * view before any tracking call.
 */
package app.guild.presenter;

import app.guild.view.ReportView;
import app.usercenter.api.UserApi;

import mvp.core.base.BasePresenter;

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(ReportView view){
        UserApi.getInstance();
        attachView(view);
    }

    public void trackEvent (String eventName, String eventValue){


    }

    public void trackScreen (String screenName){

    }
}
