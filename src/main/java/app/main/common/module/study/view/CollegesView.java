package app.main.common.module.study.view;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyCollegesBean;
import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.UserTagsBean;

import java.util.List;

import mvp.core.base.BaseView;

/**
 * The study centre's colleges list, with its tag filter.
 */
public interface CollegesView extends BaseView {

    /**
     * The tag catalogue for the filter.
     */
    void onTagListLoaded(TagListBean tagList);

    /**
     * The user's own interest tags; never null.
     */
    void onUserTagsLoaded(List<UserTagsBean> userTags);

    /**
     * A page of colleges; null when the server sent no data.
     */
    void onCollegesLoaded(StudyCollegesBean collegesBean);

    /**
     * The page could not be loaded; always called with null.
     */
    void onCollegesFailed(StudyCollegesBean collegesBean);

    /**
     * The domains of the college that was opened.
     */
    void onSaasBranchDomain(GetSaasBranchDomainBean bean);
}
