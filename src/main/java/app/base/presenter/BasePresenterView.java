/*
 * Marker view contract that adds nothing to BaseView; CommonPresenter attaches one.
 */
package app.base.presenter;

import mvp.core.base.BaseView;

public interface BasePresenterView extends BaseView {
}
