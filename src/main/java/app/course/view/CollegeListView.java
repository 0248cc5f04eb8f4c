/*
 * Callbacks for a college list: deliver colleges, signal loading, pass a saas branch domain, and
 * report failure messages.
 */
package app.course.view;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyCollegesBean;

import mvp.core.base.BaseView;

public interface CollegeListView extends BaseView {

    void showColleges(StudyCollegesBean studyCollegesBean);

    void showLoading();

    void showSaasDomain(GetSaasBranchDomainBean saasDomain);

    void onGetFailed(String msg);

}
