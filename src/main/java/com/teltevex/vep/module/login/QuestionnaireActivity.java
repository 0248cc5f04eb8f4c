/*
 * Runs the multi-page questionnaire that follows identity selection. The launch type decides which
 * presenter request is made, the presenter's show callbacks turn the returned template items into
 * page fragments, and the pager shows them one at a time. Pages report their answers over
 * EventBus, and the handlers store them in answerMap, dataItems and selectedTags, which the Next
 * checks and the submit methods read. After a submit, onJoinSuccess opens the main screen or
 * returns RESULT_OK, then closes this screen and the identity screen that started it. Events are
 * delivered from registration in onStart until onDestroy.
 */
package com.teltevex.vep.module.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.AnswerBean;
import com.teltevex.vep.bean.GuildBean;
import com.teltevex.vep.bean.GuildBean1;
import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.event.AddEnterpriseEvent;
import com.teltevex.vep.bean.event.AnswerSingleEvent;
import com.teltevex.vep.bean.event.ChangeMainTabEvent;
import com.teltevex.vep.bean.event.FathersDayEvent;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.login.fragment.CollegesFragment;
import com.teltevex.vep.module.login.fragment.EnterpriseFragment;
import com.teltevex.vep.module.login.fragment.GuildFragment1;
import com.teltevex.vep.module.login.fragment.GuildFragment2;
import com.teltevex.vep.module.login.fragment.GuildFragment3;
import com.teltevex.vep.module.login.fragment.InterestFragment;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.view.refresh.NoSwipeViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.ui.adapter.FragmentListPagerAdapter;
import app.guild.presenter.GuildPresenter;
import app.guild.view.TagGuildView;
import app.util.ToastUtils;
import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class QuestionnaireActivity extends BaseMVPActivity<GuildPresenter> implements TagGuildView {
    @BindView(R.id.tv_previus)
    public TextView tvPrevius;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.view_pager)
    public NoSwipeViewPager viewPager;
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * Assigned only in start, so that skip and onJoinSuccess can close the identity screen.
     */
    public static SelectIdentityActivity selectIdentityActivity;
    /**
     * The launch type, read in loadData and -1 when the extra is absent; it picks both the request
     * in loadDataByType and the submit path (0 for tags, any other value for the combined answer).
     */
    public int type;
    public String userId;
    public List<Fragment> fragments;
    /**
     * The number of pages, used to swap Next for Submit; it starts at 1, so until pages load, page
     * 0 counts as the last page.
     */
    public int pageCount = 1;
    /**
     * Holds the latest type-"1" answer as [dataContent, itemId]; both submit methods read indexes
     * 0 and 1, so a single answer must have arrived before Submit.
     */
    public List<String> dataItems = new ArrayList<>();
    /**
     * Tag answers built by saveTagAnswers, with each group of selections followed by the answer's
     * item id.
     */
    public List<String> selectedTags = new ArrayList<>();
    public String sourcePath;
    public EnterpriseFragment enterpriseFragment;
    public GuildFragment3 guildFragment3;
    /**
     * Set only by showGuild; notifyGuildFragment reads it at indexes 2 to 4.
     */
    public List<GuildBean.TemplateItemsBean> templateItems;
    /**
     * Maps a pager index to the last answer event received while that page was current.
     */
    public Map<Integer, AnswerSingleEvent> answerMap = new HashMap<>();
    /**
     * The latest answer event from any page; while it is null, nothing has been answered yet.
     */
    public AnswerSingleEvent answerSingleEvent;
    /**
     * Assigned only in onAddEnterpriseEvent, so once any enterprise event arrives the enterprise
     * check passes.
     */
    public AddEnterpriseEvent addEnterpriseEvent;
    public AnswerBean answerBean;
    /** The last tag answer, which submitTagAnswers reads even when a single answer came after it. */
    public AnswerBean tagAnswerBean;

    /**
     * Records the calling identity screen in the static field, then passes userId, type and
     * sourcePath as extras that loadData reads back.
     */
    public static void start(SelectIdentityActivity context, String userId, int type, String sourcePath) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        intent.putExtra("sourcePath", sourcePath);
        intent.setClass(context, QuestionnaireActivity.class);
        selectIdentityActivity = context;
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_submit, R.id.tv_next, R.id.tv_previus, R.id.iv_back, R.id.tv_skip})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previus:
                //切换成上一页
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                // The pager has just moved back, so Previous hides on the first page and Submit
                // gives way to Next on every page but the last.
                if (viewPager != null && viewPager.getCurrentItem() == 0) {
                    tvPrevius.setVisibility(View.GONE);
                }
                if (viewPager.getCurrentItem() != pageCount - 1) {
                    tvSubmit.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_next:
                // Both checks return true to block the move, and each shows its prompt first.
                if (checkCurrentAnswered()) {
                    return;
                }
                if (checkEnterpriseFilled()) {
                    return;
                }
                //切换成下一页
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                // Reaching index pageCount - 1 shows Submit instead of Next; with 3 pages, moving
                // to index 2 shows Submit.
                if (viewPager.getCurrentItem() == pageCount - 1) {
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvSubmit.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                }
                if (viewPager.getCurrentItem() != 0) {
                    tvPrevius.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_submit:
                // Type 0 sends the single answer and the selected tag list in two requests; every
                // other type sends them as one combined array.
                if (type != 0) {
                    submitMultiAnswers();
                } else {
                    submitTagAnswers();
                }
                break;
            case R.id.iv_back:
                // Back on the first page closes only this screen, leaving the identity screen
                // open; on later pages it acts like Previous.
                if (viewPager.getCurrentItem() == 0) {
                    finish();
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                if (viewPager != null && viewPager.getCurrentItem() == 0) {
                    tvPrevius.setVisibility(View.GONE);
                }
                if (viewPager.getCurrentItem() != pageCount - 1) {
                    tvSubmit.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_skip:
                // Skip leaves the same way a successful join does, and also posts
                // ChangeMainTabEvent(0) and FathersDayEvent(true) before closing both screens.
                if (TextUtils.isEmpty(sourcePath)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    setResult(Activity.RESULT_OK);
                }
                EventBus.getDefault().post(new ChangeMainTabEvent(0));
                EventBus.getDefault().post(new FathersDayEvent(true));
                selectIdentityActivity.finish();
                finish();
                break;
        }
    }

    /**
     * Overwrites dataItems with the current single answer, so only the latest type-"1" answer is
     * kept.
     */
    public final void saveSingleAnswer() {
        dataItems.clear();
        dataItems.add(answerBean.getDataContent());
        dataItems.add(answerBean.getItemId());
    }

    /**
     * Sends the stored single answer with joinGuild and, separately, each selected tag in
     * tagAnswerBean's list with saveGuild. dataItems is read before the empty-tag check, so it
     * must already hold two entries.
     */
    public final void submitTagAnswers() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dataContent", dataItems.get(0));
        jsonObject.put("itemType", "1");
        jsonObject.put("itemId", dataItems.get(1));
        jsonArray.add(jsonObject);
        JSONObject myTag = new JSONObject();
        // When no tag was picked, nothing is sent and a prompt is shown instead.
        if (selectedTags.size() == 0) {
            ToastUtils.show(getResources().getString(R.string.answer_point));
            return;
        }
        JsonArray jsonList = new JsonArray();
        // The tag array is rebuilt from the beans' select flags rather than from selectedTags, and
        // each chosen tag becomes {tagName, type "1", tagUcode}.
        for (int i = 0; i < tagAnswerBean.getList().size(); i++) {
            TagListBean.ListBean bean = (TagListBean.ListBean) tagAnswerBean.getList().get(i);
            if (bean.select) {
                JsonObject jsonMap = new JsonObject();
                jsonMap.addProperty("tagName", bean.name);
                jsonMap.addProperty("type", "1");
                jsonMap.addProperty("tagUcode", bean.ucode);
                jsonList.add(jsonMap);
            }
        }
        presenter.joinGuild(jsonArray.toString());
        presenter.saveGuild(jsonList.toString());
    }

    /**
     * Sends one array to joinGuild that holds the single answer (itemType "1") and the tag answer
     * (itemType "2").
     */
    public final void submitMultiAnswers() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dataContent", dataItems.get(0));
        jsonObject.put("itemType", "1");
        jsonObject.put("itemId", dataItems.get(1));
        jsonArray.add(jsonObject);
        JSONObject myTag = new JSONObject();
        StringBuilder sb = new StringBuilder();
        if (selectedTags.size() == 0) {
            ToastUtils.show(getResources().getString(R.string.answer_point));
            return;
        }
        // Joins every entry with commas and takes the last entry as the item id: for selectedTags
        // ["a", "b", "7"], dataContent is "a,b,7" and itemId is "7".
        for (int i = 0; i < selectedTags.size(); i++) {
            sb.append(selectedTags.get(i));
            if (i != selectedTags.size() - 1) {
                sb.append(",");
            }
        }
        myTag.put("dataContent", sb.toString());
        myTag.put("itemType", "2");
        myTag.put("itemId", selectedTags.get(selectedTags.size() - 1));
        jsonArray.add(myTag);
        presenter.joinGuild(jsonArray.toString());
        Log.e("jsonArray", "jsonArray =" + jsonArray.toString());
    }

    /**
     * Without a source path the user goes on to the main screen; with one, the caller gets
     * RESULT_OK. This screen and the identity screen then close.
     */
    @Override
    public void onJoinSuccess() {
        if (TextUtils.isEmpty(sourcePath)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            setResult(Activity.RESULT_OK);
        }
        selectIdentityActivity.finish();
        finish();
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public Object provideContent() {
        return R.layout.activity_questionnaire;
    }

    /**
     * Reads the launch extras and starts the type's request; pages arrive later through the show
     * callbacks, so the pager stays empty until then.
     */
    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBarColor(this, false, true, R.color.black);
        type = intent.getIntExtra("type", -1);
        userId = intent.getStringExtra("userId");
        sourcePath = intent.getStringExtra("sourcePath");

        fragments = new ArrayList<>();
        loadDataByType(type);
        // The pager starts on page 0, so Previous is hidden from the outset.
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            tvPrevius.setVisibility(View.GONE);
        }

    }

    /**
     * Each type requests a different page set, and the show callbacks below build the fragments.
     * Type 0 asks for the tags after its questions (showGuildDetail). Types 1 and 2 load nothing.
     */
    public final void loadDataByType(int type) {
        switch (type) {
            case 0:
                presenter.loadGuildDetail(userId);
                break;
            case 3:
                presenter.loadGuildMembers(userId);
                break;
            case 4:
                presenter.loadGuildInfo(userId);
                break;
            case 5:
                presenter.loadGuildSettings(userId);
                break;
            case 6:
                presenter.loadGuildMembers(userId);
                break;
        }
    }

    /**
     * Returns true to block Next when no answer has arrived at all, when the current page has no
     * stored event, or when that event's answer is missing or not selected.
     */
    public final boolean checkCurrentAnswered() {
        if (answerSingleEvent != null) {
            AnswerSingleEvent event = answerMap.get(viewPager.getCurrentItem());
            if (event == null) {
                ToastUtils.show(getResources().getString(R.string.answer_point));
                return true;
            }
            AnswerBean answerBean = event.getAnswerBean();
            if (answerBean != null && answerBean.isSelect()) {
                return false;
            } else {
                ToastUtils.show(getResources().getString(R.string.answer_point));
                return true;
            }
        } else {
            ToastUtils.show(getResources().getString(R.string.answer_point));
            return true;
        }
    }

    /**
     * Returns true to block Next only while the enterprise page is visible and no enterprise event
     * has been received; on any other page it returns false.
     */
    public final boolean checkEnterpriseFilled() {
        if (enterpriseFragment != null && enterpriseFragment.getUserVisibleHint()) {
            if (addEnterpriseEvent != null) {
                return false;
            } else {
                ToastUtils.show(getResources().getString(R.string.answer_point));
                return true;
            }
        }
        return false;
    }

    /**
     * Builds pages from the first three template items only, keeping the second and third pages
     * for the enterprise check and notifyGuildFragment; resetPager then fixes the page count at 3.
     */
    @Override
    public void showGuild(GuildBean bean) {
        if (bean.templateItems != null && bean.templateItems.size() > 0) {
            templateItems = bean.templateItems;
            for (int i = 0; i < bean.templateItems.size(); i++) {
                GuildBean.TemplateItemsBean templateItemsBean = bean.templateItems.get(i);
                if (i == 0) {
                    fragments.add(CollegesFragment.newInstance(templateItemsBean, templateItemsBean.itemType));
                } else if (i == 1) {
                    enterpriseFragment = EnterpriseFragment.newInstance(templateItemsBean);
                    fragments.add(enterpriseFragment);
                } else if (i == 2) {
                    guildFragment3 = GuildFragment3.newInstance(templateItemsBean);
                    fragments.add(guildFragment3);
                }
            }
            resetPager(3);
        }
    }

    @Override
    public void showGuildDetail(GuildBean bean) {
        // An empty or missing item list adds no page and does not ask for tags.
        if (bean.templateItems != null && bean.templateItems.size() > 0) {
            for (int i = 0; i < bean.templateItems.size(); i++) {
                GuildBean.TemplateItemsBean templateItemsBean = bean.templateItems.get(i);
                if (i == 0) {
                    fragments.add(CollegesFragment.newInstance(templateItemsBean, templateItemsBean.itemType));
                }
            }
            setupPager();
            // The tag page follows the question page, as submitTagAnswers expects; asked for only
            // now, so the order of two answers in flight cannot swap the pages.
            presenter.loadTagList();
        }
    }

    /**
     * Only the first two template items become pages; later items are ignored.
     */
    @Override
    public void showGuildSettings(GuildBean bean) {
        if (bean.templateItems != null && bean.templateItems.size() > 0) {
            for (int i = 0; i < bean.templateItems.size(); i++) {
                GuildBean.TemplateItemsBean templateItemsBean = bean.templateItems.get(i);
                if (i == 0) {
                    fragments.add(GuildFragment1.newInstance(templateItemsBean));
                } else if (i == 1) {
                    fragments.add(GuildFragment2.newInstance(templateItemsBean));
                }
            }
            setupPager();
        }
    }

    /**
     * The first item becomes a GuildFragment1 page and the second a CollegesFragment page; later
     * items are ignored.
     */
    @Override
    public void showGuildMembers(GuildBean bean) {
        if (bean.templateItems != null && bean.templateItems.size() > 0) {
            for (int i = 0; i < bean.templateItems.size(); i++) {
                GuildBean.TemplateItemsBean templateItemsBean = bean.templateItems.get(i);
                if (i == 0) {
                    fragments.add(GuildFragment1.newInstance(templateItemsBean));
                } else if (i == 1) {
                    fragments.add(CollegesFragment.newInstance(templateItemsBean, templateItemsBean.itemType));
                }
            }
            setupPager();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showTagList(TagListBean bean) {
        // In type 0 showGuildDetail asks for the tags once its page is in, so this page comes last.
        fragments.add(InterestFragment.newInstance(bean));
        setupPager();
    }

    @Override
    public GuildPresenter createPresenter() {
        return new GuildPresenter(this);
    }

    /**
     * Sets pageCount from the size of the fragment list and installs a new adapter over that list,
     * so it must run after the fragments are added.
     */
    public final void setupPager() {
        pageCount = fragments.size();
        pagerAdapter = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so pages are not torn down
        // as the user moves between them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Works like setupPager, but the caller gives the page count instead of the list size.
     */
    public final void resetPager(int size) {
        pageCount = size;
        pagerAdapter = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Runs on the main thread for each answer a page posts. The event is stored under the page
     * showing at that moment, and its item type routes it: "1" goes to saveSingleAnswer, anything
     * else to saveTagAnswers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerSingleEvent(AnswerSingleEvent event) {
        answerSingleEvent = event;
        answerBean = event.getAnswerBean();
        answerMap.put(viewPager.getCurrentItem(), event);
        if ("1".equals(answerBean.getItemType())) {
            saveSingleAnswer();
        } else {
            saveTagAnswers();
        }
    }

    /**
     * Rebuilds selectedTags from the answer's selections and remembers the answer in
     * tagAnswerBean.
     */
    public final void saveTagAnswers() {
        tagAnswerBean = answerBean;
        selectedTags.clear();
        if (answerBean.getGuildList() != null) {
            for (int i = 0; i < answerBean.getGuildList().size(); i++) {
                GuildBean1 bean = (GuildBean1) answerBean.getGuildList().get(i);
                if (bean.isSelect) {
                    selectedTags.add(bean.answer);
                }
            }
            // The item id is added after the selections only when something was picked: with guild
            // answers x and y selected, this gives [x, y, id].
            if (selectedTags.size() > 0) {
                selectedTags.add(answerBean.getItemId());
            }
        }
        if (answerBean.getList() != null) {
            for (int i = 0; i < answerBean.getList().size(); i++) {
                TagListBean.ListBean tag = (TagListBean.ListBean) answerBean.getList().get(i);
                if (tag.select) {
                    selectedTags.add(tag.name);
                }
            }
            // This size includes entries from the guild loop, so with x selected there and tag t
            // here the result is [x, id, t, id].
            if (selectedTags.size() > 0) {
                selectedTags.add(answerBean.getItemId());
            }
        }
    }

    /**
     * Records the enterprise answer, which lets checkEnterpriseFilled pass, and refreshes the
     * third page from the answer's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEnterpriseEvent(AddEnterpriseEvent event) {
        addEnterpriseEvent = event;
        notifyGuildFragment(event.getAnswerBean().getPosition());
    }

    /**
     * Maps a position to a template item for GuildFragment3: positions 0 and 1 use item 2,
     * position 2 uses item 3, position 3 uses item 4, and other positions change nothing. It needs
     * showGuild to have set guildFragment3 and templateItems.
     */
    public final void notifyGuildFragment(int position) {
        switch (position) {
            case 0:
            case 1:
                guildFragment3.updateTemplateItem(templateItems.get(2));
                break;
            case 2:
                guildFragment3.updateTemplateItem(templateItems.get(3));
                break;
            case 3:
                guildFragment3.updateTemplateItem(templateItems.get(4));
                break;
        }
    }

    /**
     * Registers only if not already registered, because onStart runs again each time the screen
     * comes back to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters so the bus no longer delivers events to this destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
