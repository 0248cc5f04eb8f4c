package app.home.view;

import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeBannerBean;
import com.teltevex.vep.bean.HomeByConditionBean;
import com.teltevex.vep.bean.HomeDataByIdBean;
import com.teltevex.vep.bean.HomeElaborateCourseBean;
import com.teltevex.vep.bean.HomeJobRecruitmentBean;
import com.teltevex.vep.bean.HomeLastBean;
import com.teltevex.vep.bean.HomePopularityRankingBean;
import com.teltevex.vep.bean.HomeProfessionalCourseBean;
import com.teltevex.vep.bean.HomeRecommendRankingBean;
import com.teltevex.vep.bean.VersionInfoBean;

import mvp.core.base.BaseView;

/**
 * The home tab as its presenter sees it: one callback for each section the presenter loads.
 */
public interface HomeView extends BaseView {
    void showBanner(HomeBannerBean bean);

    void showProfessionalCourses(HomeProfessionalCourseBean bean);

    void showRecommendRanking(HomeRecommendRankingBean bean);

    void showJobRecruitment(HomeJobRecruitmentBean bean);

    void showPopularityRanking(HomePopularityRankingBean bean);

    void showAllWatch(HomeAllWatchBean bean);

    void showBranchDomain(GetSaasBranchDomainBean bean);

    /**
     * The outcome of a native-page switch check: the goods and branch it was asked for, whether the
     * native screen is on, and the switch key.
     */
    void openBySwitch(Integer goodsId, Integer branchId, Boolean isNative, String switchKey);

    void showLastCourses(HomeLastBean bean);

    void showElaborateCourses(HomeElaborateCourseBean bean);

    void showByCondition(HomeByConditionBean bean);

    void showWebPage(CommWebBean bean);

    void showSsid(GetSSidBean bean);

    void showVersionInfo(VersionInfoBean versionInfo);

    void onLoginIdentity(String code);

    /**
     * The association of a tapped item, echoing the tag and position it was asked for.
     */
    void showAssociation(boolean isNeedRedirect, HomeDataByIdBean.DataDtoBean.DataBean.AssociationBean bean, String tag, int position);

    void showUnreadMessageCount(String msg);
}
