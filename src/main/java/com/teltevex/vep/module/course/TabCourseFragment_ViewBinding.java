/*
 * Connects TabCourseFragment to its layout with ButterKnife. The constructor finds each required
 * view in the source hierarchy and stores it in the fragment's fields. It also attaches debounced
 * click listeners that pass the tapped view to target.onButtonClick. The six clickable views are
 * kept in private fields so that unbind can detach their listeners. unbind then clears the
 * fragment's view fields and the listeners and drops the target, so only its first call does any
 * work.
 */
package com.teltevex.vep.module.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.R;

public class TabCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as released.
   */
  private TabCourseFragment target;

  /**
   * These View fields hold only the views that received a click listener, because unbind must call
   * setOnClickListener(null) on each one. Views bound only to a field are not kept here.
   */
  private View viewAll;

  private View viewSynthesize;

  private View viewLast;

  private View viewListArrangement;

  private View viewCategoryArea;

  private View viewCategoryAreaCancel;

  public TabCourseFragment_ViewBinding(final TabCourseFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or has another type. A layout without one of these ids therefore fails here instead
    // of leaving a null field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mBanner'", XBanner.class);
    target.mScreenLl = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'mScreenLl'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is found once, saved for unbind, then cast.
    // The description string names both uses so the error message is clear.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mAllTv' and method 'onButtonClick'");
    viewAll = view;
    target.mAllTv = Utils.castView(view, R.id.tv_all, "field 'mAllTv'", TextView.class);
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap reaches onButtonClick once. The tapped view is passed on so
    // onButtonClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'mSynthesizeTv' and method 'onButtonClick'");
    viewSynthesize = view;
    target.mSynthesizeTv = Utils.castView(view, R.id.tv_synthesize, "field 'mSynthesizeTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'mLastTv' and method 'onButtonClick'");
    viewLast = view;
    target.mLastTv = Utils.castView(view, R.id.tv_last, "field 'mLastTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_arrangement, "field 'mListArrangementIv' and method 'onButtonClick'");
    viewListArrangement = view;
    target.mListArrangementIv = Utils.castView(view, R.id.iv_list_arrangement, "field 'mListArrangementIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.mCourseListRefresh = Utils.findRequiredViewAsType(source, R.id.course_list_refresh, "field 'mCourseListRefresh'", SwipeRefreshLayout.class);
    target.mCourseListRv = Utils.findRequiredViewAsType(source, R.id.course_list_rv, "field 'mCourseListRv'", RecyclerView.class);
    target.mListEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'mListEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_category_area, "field 'mCategoryArea' and method 'onButtonClick'");
    viewCategoryArea = view;
    target.mCategoryArea = Utils.castView(view, R.id.ll_category_area, "field 'mCategoryArea'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.mCourseCategoryRv1 = Utils.findRequiredViewAsType(source, R.id.course_category_rv_1, "field 'mCourseCategoryRv1'", RecyclerView.class);
    target.mCourseCategoryRv2 = Utils.findRequiredViewAsType(source, R.id.course_category_rv_2, "field 'mCourseCategoryRv2'", RecyclerView.class);
    target.mCourseCategoryRv3 = Utils.findRequiredViewAsType(source, R.id.course_category_rv_3, "field 'mCourseCategoryRv3'", RecyclerView.class);
    // The cancel icon has no fragment field. It is looked up only to receive a click listener, and
    // viewCategoryAreaCancel keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_category_area_cancel, "method 'onButtonClick'");
    viewCategoryAreaCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and nulled first, so a second unbind returns at the null
    // check instead of touching fields that are already cleared.
    TabCourseFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.mBanner = null;
    target.mScreenLl = null;
    target.mAllTv = null;
    target.mSynthesizeTv = null;
    target.mLastTv = null;
    target.mListArrangementIv = null;
    target.mCourseListRefresh = null;
    target.mCourseListRv = null;
    target.mListEmptyView = null;
    target.mCategoryArea = null;
    target.mCourseCategoryRv1 = null;
    target.mCourseCategoryRv2 = null;
    target.mCourseCategoryRv3 = null;

    // Removing the listeners frees the anonymous classes, which each captured target, so the views
    // no longer keep the fragment reachable. These fields are not null-checked, so this code
    // relies on the constructor having finished.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewSynthesize.setOnClickListener(null);
    viewSynthesize = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewListArrangement.setOnClickListener(null);
    viewListArrangement = null;
    viewCategoryArea.setOnClickListener(null);
    viewCategoryArea = null;
    viewCategoryAreaCancel.setOnClickListener(null);
    viewCategoryAreaCancel = null;
  }
}
