/*
 * View contract that receives the aggregated learned-data object for display.
 */
package app.view;

import com.teltevex.vep.bean.AllLearnedDataBean;

import mvp.core.base.BaseView;

public interface LearnedDataView extends BaseView {
    void showLearnedData(AllLearnedDataBean data);

}
