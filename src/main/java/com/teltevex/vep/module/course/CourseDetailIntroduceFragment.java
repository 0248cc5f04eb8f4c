/*
 * Fragment that shows four course introduction sections, each a container layout paired with a
 * WebView for its content. The layout comes from getLayoutId, and the annotated fields are filled
 * by its paired binding class using the same ids.
 */
package com.teltevex.vep.module.course;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.teltevex.vep.R;

import lib.mvp.base.BaseFragment;

public class CourseDetailIntroduceFragment extends BaseFragment {
  /**
   * The fields are public because the binding class writes to them directly; each layout/WebView
   * pair makes up one section.
   */
  @BindView(R.id.rl_app_obj_layout)
  public RelativeLayout rlAppObjLayout;
  @BindView(R.id.tv_app_obj_content)
  public WebView tvAppObjContent;
  @BindView(R.id.rl_course_highlights_layout)
  public RelativeLayout rlCourseHighlightsLayout;
  @BindView(R.id.tv_course_highlights_content)
  public WebView tvCourseHighlightsContent;
  @BindView(R.id.rl_train_obj_layout)
  public RelativeLayout rlTrainObjLayout;
  @BindView(R.id.tv_train_obj_content)
  public WebView tvTrainObjContent;
  @BindView(R.id.rl_des_layout)
  public RelativeLayout rlDesLayout;
  @BindView(R.id.tv_des_content)
  public WebView tvDesContent;


  @Override
  public void initViews(Bundle savedInstanceState) {
    // The base class's initViews runs first, so any setup it performs is in place before this
    // method's own lookups.
    super.initViews(savedInstanceState);
    // 字段由 ViewBinding 绑定，此处查找结果未使用
    RelativeLayout rlAppObjLayout = (RelativeLayout) findView(R.id.rl_app_obj_layout);
    WebView tvAppObjContent = (WebView) findView(R.id.tv_app_obj_content);
    RelativeLayout rlCourseHighlightsLayout = (RelativeLayout) findView(R.id.rl_course_highlights_layout);
    WebView tvCourseHighlightsContent = (WebView) findView(R.id.tv_course_highlights_content);
    RelativeLayout rlTrainObjLayout = (RelativeLayout) findView(R.id.rl_train_obj_layout);
    WebView tvTrainObjContent = (WebView) findView(R.id.tv_train_obj_content);
    RelativeLayout rlDesLayout = (RelativeLayout) findView(R.id.rl_des_layout);
    WebView tvDesContent = (WebView) findView(R.id.tv_des_content);
  }


  /**
   * This layout must contain all eight ids bound above, or the binding fails when it is created.
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_course_detail_introduce;
  }
}
