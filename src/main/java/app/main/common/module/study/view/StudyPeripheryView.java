package app.main.common.module.study.view;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyEntityGoodsBean;

import mvp.core.base.BaseView;

/**
 * The study centre's list of peripheral (entity) goods.
 */
public interface StudyPeripheryView extends BaseView {

    /**
     * A page of goods.
     */
    void onGoodsLoaded(StudyEntityGoodsBean goodsBean);

    /**
     * The page could not be loaded; always called with null.
     */
    void onGoodsEmpty(StudyEntityGoodsBean goodsBean);

    /**
     * The domains of the branch that was opened.
     */
    void onSaasBranchDomain(GetSaasBranchDomainBean bean);
}
