package app.ui.view;

import com.teltevex.vep.bean.PosterseneratorBean;

import java.util.List;

import app.base.mvp.BaseView;

/**
 * Poster list screen. An empty result goes to showEmptyState.
 */
public interface PosterView extends BaseView{

    void showPosters(List<PosterseneratorBean> list);
    void showLoading();
    void hideLoading();
    void showEmptyState();
}
