/*
 * View contract that receives either live course data or web course data, each through its own
 * callback.
 */
package app.view;

import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.LiveBean;

import mvp.core.base.BaseView;

public interface LiveCourseView extends BaseView {
    void showLiveCourse(LiveBean data);

    void showWebCourse(CommWebBean data);

}
