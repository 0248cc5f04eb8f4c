package app.ui.view;

import app.base.mvp.BaseView;

/**
 * Reports one Boolean outcome. It is boxed, so callers may pass null.
 */
public interface BooleanView extends BaseView{
    void showResult(Boolean success);
}
