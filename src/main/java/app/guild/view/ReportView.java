package app.guild.view;

import core.mvp.base.BaseView;

/**
 * Declares nothing beyond BaseView; it only types ReportPresenter.
 */
public interface ReportView extends BaseView {
}
