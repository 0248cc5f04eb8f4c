package app.home.view;

import com.teltevex.vep.bean.TalentRecruitBean;

import mvp.core.base.BaseView;

/**
 * A page that lists job openings.
 */
public interface TalentRecruitView extends BaseView {
    /**
     * Receives null when the request failed or returned no data.
     */
    void showTalentRecruit(TalentRecruitBean talentRecruit);
}
