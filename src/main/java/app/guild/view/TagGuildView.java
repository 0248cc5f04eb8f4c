/*
 * Screen contract for GuildPresenter: four displays of the same guild record, join and tag-save
 * success, the tag list, and the loading state.
 */
package app.guild.view;

import com.teltevex.vep.bean.GuildBean;
import com.teltevex.vep.bean.TagListBean;

import mvp.core.base.BaseView;

public interface TagGuildView extends BaseView {
    void showGuild(GuildBean guild);
    void showGuildDetail(GuildBean guild);

    void showGuildMembers(GuildBean guild);

    void showGuildSettings(GuildBean guild);

    void onJoinSuccess();

    void onSaveSuccess();

    void showTagList(TagListBean tagListBean);

    void showLoading();
    void hideLoading();
}
