/*
 * Receives a page of recruitment listings, or null when the request failed.
 */
package app.talent.view;

import com.teltevex.vep.bean.TalentRecruitBean;

import mvp.core.base.BaseView;

public interface TalentRecruitView extends BaseView {
    void showRecruit(TalentRecruitBean talentRecruitBeans);
}
