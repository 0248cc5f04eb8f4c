/*
 * Receives project recruitment data from TalentRecruitPartPresenter, or null when loading failed.
 */
package app.talent.view;

import com.teltevex.vep.bean.TalentRecruitPartBean;

import mvp.core.base.BaseView;

public interface TalentRecruitPartView extends BaseView {
    void showRecruitPart(TalentRecruitPartBean talentRecruitPartBeans);
}
