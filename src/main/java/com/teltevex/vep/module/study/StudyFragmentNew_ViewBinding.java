/*
 * Binds StudyFragmentNew's seven view fields to views looked up by id in the inflated layout: five
 * learning-time text views, the top tab selector and the ViewPager. Each lookup uses
 * findRequiredViewAsType, which throws if the id is missing or the view is not of the stated type.
 * Once the constructor returns, every field is set, so afterViews and showLearnedData can use them
 * directly. unbind has an empty body, so the references stay assigned after it runs.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.topitemselector.MTopSelectorController;

public class StudyFragmentNew_ViewBinding implements Unbinder {
  public StudyFragmentNew_ViewBinding(StudyFragmentNew studyFragmentNew, View source) {
    studyFragmentNew.tvHourCount = Utils.findRequiredViewAsType(source, R.id.tvHourCount, "field 'tvHourCount'", TextView.class);
    studyFragmentNew.tvMinuteCount = Utils.findRequiredViewAsType(source, R.id.tvMinuteCount, "field 'tvMinuteCount'", TextView.class);
    studyFragmentNew.tvTodayStudyCount = Utils.findRequiredViewAsType(source, R.id.tvTodayStudyCount, "field 'tvTodayStudyCount'", TextView.class);
    studyFragmentNew.tvWeekStudyCount = Utils.findRequiredViewAsType(source, R.id.tvWeekStudyCount, "field 'tvWeekStudyCount'", TextView.class);
    studyFragmentNew.tvMonthStudyCount = Utils.findRequiredViewAsType(source, R.id.tvMonthStudyCount, "field 'tvMonthStudyCount'", TextView.class);
    studyFragmentNew.mTopSelector = Utils.findRequiredViewAsType(source, R.id.mTopSelector, "field 'mTopSelector'", MTopSelectorController.class);
    studyFragmentNew.mViewpagerInfo = Utils.findRequiredViewAsType(source, R.id.mViewpagerInfo, "field 'mViewpagerInfo'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
