package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.widget.topitemselector.MTopSelectorController;

public class StudyFragmentNew_ViewBinding implements Unbinder {
  public StudyFragmentNew_ViewBinding(StudyFragmentNew studyFragmentNew, View source) {
    studyFragmentNew.tvHourCount = Utils.findRequiredViewAsType(source, 2131298076, "field 'tvHourCount'", TextView.class);
    studyFragmentNew.tvMinuteCount = Utils.findRequiredViewAsType(source, 2131298146, "field 'tvMinuteCount'", TextView.class);
    studyFragmentNew.tvTodayStudyCount = Utils.findRequiredViewAsType(source, 2131298299, "field 'tvTodayStudyCount'", TextView.class);
    studyFragmentNew.tvWeekStudyCount = Utils.findRequiredViewAsType(source, 2131298336, "field 'tvWeekStudyCount'", TextView.class);
    studyFragmentNew.tvMonthStudyCount = Utils.findRequiredViewAsType(source, 2131298149, "field 'tvMonthStudyCount'", TextView.class);
    studyFragmentNew.mTopSelector = Utils.findRequiredViewAsType(source, 2131297100, "field 'mTopSelector'", MTopSelectorController.class);
    studyFragmentNew.mViewpagerInfo = Utils.findRequiredViewAsType(source, 2131298473, "field 'mViewpagerInfo'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
