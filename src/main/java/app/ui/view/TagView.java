/*
 * Declares tag callbacks for the full tag-list bean, the user's tags as a list, an empty case, and
 * loading toggles.
 */
package app.ui.view;

import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.UserTagsBean;

import java.util.List;

import mvp.core.base.BaseView;

public interface TagView extends BaseView {
    void showTagList(TagListBean bean);

    void showUserTags(List<UserTagsBean> list);

    void showTagsEmpty();

    void showLoading();

    void hideLoading();
}
