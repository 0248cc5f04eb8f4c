package shared.mobile.client.ui.study.view;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyTrainingGoodsBean;
import com.teltevex.vep.bean.TagListBean;

import mvp.core.base.BaseView;

/**
 * The study centre's training courses list, with its tag filter.
 */
public interface TrainingCourseView extends BaseView {

    /**
     * A page of training goods; null when the server sent no data.
     */
    void showGoodsList(StudyTrainingGoodsBean bean);

    /**
     * The page could not be loaded; always called with null.
     */
    void showGoodsError(StudyTrainingGoodsBean bean);

    /**
     * The tag catalogue for the filter.
     */
    void showTagList(TagListBean bean);

    /**
     * The domains of the branch whose station page is to open.
     */
    void openStationPage(GetSaasBranchDomainBean bean);
}
