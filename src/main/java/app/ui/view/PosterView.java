/*
 * Declares a poster-list callback, loading toggles and a separate empty-state callback.
 */
package app.ui.view;

import com.teltevex.vep.bean.PosterseneratorBean;

import java.util.List;

import mvp.core.base.BaseView;

public interface PosterView extends BaseView{

    void showPosters(List<PosterseneratorBean> list);
    void showLoading();
    void hideLoading();
    void showEmptyState();
}
