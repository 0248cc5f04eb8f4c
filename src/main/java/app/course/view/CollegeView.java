/*
 * Declares the same four callbacks as CollegeListView as a separate type: colleges, loading state,
 * saas domain and failure messages.
 */
package app.course.view;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyCollegesBean;

import mvp.core.base.BaseView;

public interface CollegeView extends BaseView {

    void showColleges(StudyCollegesBean studyCollegesBean);

    void showLoading();

    void showSaasDomain(GetSaasBranchDomainBean saasDomain);

    void onGetFailed(String msg);

}
