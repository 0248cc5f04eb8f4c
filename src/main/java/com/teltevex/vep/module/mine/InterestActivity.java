/*
 * Interest-tag picker that shows every tag in a four-column grid, pre-selects the tags the user
 * already has, allows at most five selections and saves them. TagPresenter delivers the full list
 * through showTagList and the user's tags through showUserTags, in either order. Both callbacks
 * write select flags into the same tagList objects the adapter displays. The confirm button sends
 * the selected tags as a JSON array to saveTags. showTagsEmpty posts UpdateUserInterestTag on
 * EventBus and closes the screen.
 */
package com.teltevex.vep.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.UserTagsBean;
import com.teltevex.vep.bean.event.UpdateUserInterestTag;
import com.teltevex.vep.module.base.BaseMVPActivity;

import app.list.adapter.TagAdapter;
import app.presenter2.TagPresenter;
import app.ui.view.TagView;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;

public class InterestActivity extends BaseMVPActivity<TagPresenter> implements TagView {


    @BindView(R.id.interest_recycler)
    public RecyclerView interestRecycler;
    @BindView(R.id.tv_sure)
    public TextView tvSure;

    public TagAdapter tagAdapter;
    /**
     * Null until showUserTags runs; it is read only for pre-selection.
     */
    public List<UserTagsBean> userTags;
    /**
     * After showTagList this is the same list object the adapter holds, so flipping a select flag
     * here changes what the grid draws once the adapter is notified.
     */
    public List<TagListBean.ListBean> tagList;


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InterestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_interest;
    }

    @Override
    public void loadData(Intent intent) {
        showTitle("", true);
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);

        // Pre-selection in showTagList reads userTags. If the tag list arrives first,
        // showUserTags applies the pre-selection instead.
        presenter.loadUserTags();
        presenter.loadTagList();


        // Starts with no data; showTagList later supplies the list through setNewData.
        tagAdapter = new TagAdapter(this, null);
        interestRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        interestRecycler.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                toggleTag(i);
            }
        });

        tvSure.setOnClickListener(v -> {

            JsonArray tagArray = new JsonArray();

            // The loop checks tagList first, so a tap before the list arrives builds an empty
            // array and shows the prompt.
            for (int i = 0; tagList != null && i < tagList.size(); i++) {
                if (tagList.get(i).select) {
                    // Each selected tag becomes one object with tagName, type "1" and tagUcode;
                    // for example, three selected tags give a three-element array.
                    JsonObject tagObject = new JsonObject();

                    tagObject.addProperty("tagName", tagList.get(i).name);
                    tagObject.addProperty("type", "1");
                    tagObject.addProperty("tagUcode", tagList.get(i).ucode);
                    tagArray.add(tagObject);
                }

            }
            // With nothing selected, no save request is made, but the click is still tracked
            // before returning.
            if (tagArray.size() == 0) {
                ToastUtils.show("请选择");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            presenter.saveTags(tagArray.toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Deselecting is always allowed; selecting is refused once five tags are selected. For
     * example, with 5 selected, tapping an unselected tag shows the limit toast and returns before
     * the label or grid changes. Tapping a selected tag drops the count to 4.
     */
    public final void toggleTag(int position) {
        TagListBean.ListBean tagInfo = tagList.get(position);
        if (tagInfo.select) {
            tagInfo.select = false;
        } else {
            if (countSelected() >= 5) {
                ToastUtils.show("最多选择5个标签");
                return;
            }
            tagInfo.select = true;

        }
        // The label and the grid refresh only after a flag has actually changed.
        updateSureText(countSelected());
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public TagPresenter createPresenter() {
        return new TagPresenter(this);
    }

    @Override
    public void showTagList(TagListBean tagListEntity) {
        // A null or empty list leaves both the grid and tagList unchanged.
        if (tagListEntity != null && tagListEntity.list.size() > 0) {
            tagList = tagListEntity.list;
            // Pre-select the tags the user already has
            for (int i = 0; i < tagListEntity.list.size(); i++) {
                // Without user tags, each select flag keeps the value the list arrived with.
                if (userTags != null && userTags.size() > 0) {
                    for (int j = 0; j < userTags.size(); j++) {
                        // The inner loop stops at the first match; when no user tag matches, the
                        // final comparison leaves the flag false.
                        if (tagListEntity.list.get(i).ucode.equals(userTags.get(j).tagUcode)) {
                            tagListEntity.list.get(i).select = true;
                            break;
                        } else {
                            tagListEntity.list.get(i).select = false;

                        }

                    }
                }

            }
            // setNewData hands the adapter the same list object that tagList now points to.
            tagAdapter.setNewData(tagListEntity.list);
        }
    }

    @Override
    public void showTagsEmpty() {
        EventBus.getDefault().post(new UpdateUserInterestTag());
        finish();
    }

    @Override
    public void showUserTags(List<UserTagsBean> listBeans) {
        // Stored so that showTagList can apply pre-selection if the tag list arrives later. If the
        // list is already present, matching tags are marked here and the grid is refreshed.
        userTags = listBeans;
        if (tagList != null) {
            for (TagListBean.ListBean tag : tagList) {
                for (UserTagsBean userTag : userTags) {
                    if (tag.ucode.equals(userTag.tagUcode)) {
                        tag.select = true;
                        break;
                    }
                }
            }
            tagAdapter.notifyDataSetChanged();
        }
        // The label shows the size of the user's tag list as received.
        updateSureText(userTags.size());

    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Requires tagList to be non-null. It is reached only through toggleTag, whose positions come
     * from the list the adapter was given.
     */
    public final int countSelected() {
        int count = 0;
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).select) {
                count++;
            }
        }
        return count;
    }

    /**
     * For example, a count of 3 shows the confirm label with 已选3个, while 0 or less shows the plain
     * label.
     */
    public final void updateSureText(int count) {
        if (count > 0) {
            tvSure.setText("确定（已选" + count + "个）");
        } else {
            tvSure.setText("确定");
        }
    }
}
