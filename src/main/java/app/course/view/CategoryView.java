package app.course.view;

import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.bean.GoodsCategoryBean;
import com.teltevex.vep.bean.TalentBannerBean;

import java.util.List;

import mvp.core.base.BaseView;

public interface CategoryView extends BaseView {
    void showCategories(List<GoodsCategoryBean> list);

    void showCourseList(CourseListBean courseListBean);

    void showLoading();

    /**
     * isNative is a boxed Boolean and may be null, so unboxing it directly can throw.
     */
    void showCourseItem(CourseListBean.CourseItemBean courseItemBean,
                        Boolean isNative,String switchKey);

    void showTalentBanner(TalentBannerBean bannerBean);

    void onGetFailed(String msg);

}
