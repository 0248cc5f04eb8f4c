/*
 * Marker view type for ReportPresenter that adds nothing to BaseView.
 */
package app.guild.view;

import mvp.core.base.BaseView;

public interface ReportView extends BaseView {
}
