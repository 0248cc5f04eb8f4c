/*
 * Declares one callback that receives a boxed Boolean result.
 */
package app.ui.view;

import mvp.core.base.BaseView;

public interface BooleanView extends BaseView{
    void showResult(Boolean success);
}
