/*
 * Declares one callback that receives a list of branch apply records.
 */
package app.ui.view;

import com.teltevex.vep.bean.BranchApplyRecordBean;

import java.util.List;

import mvp.core.base.BaseView;

public interface BranchApplyView extends BaseView {
    void showBranchApplies(List<BranchApplyRecordBean> list);
}
