/*
 * Lets the user pick an identity from a fixed list and, once the presenter has saved the choice,
 * opens the questionnaire for it. loadData fills the recycler. When requireLogin returns true, a
 * tap stores a first-run flag and the identity name in preferences and submits the identity's ids.
 * onIdentitySaved then launches QuestionnaireActivity with the returned user id and type, plus the
 * source path this screen was started with; the questionnaire itself finishes this screen when it
 * ends.
 */
package com.teltevex.vep.module.login;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.SelectIdBean;
import com.teltevex.vep.module.base.BaseMVPActivity;

import app.ui.adapter.ImageSelectAdapter;
import app.guild.presenter.ContentPresenter;
import app.guild.view.MemberView;
import app.storage.PrefsCache;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;

public class SelectIdentityActivity extends BaseMVPActivity<ContentPresenter> implements MemberView {

    @BindView(R.id.select_id_recycler)
    public RecyclerView selectIdRecycler;

    public ImageSelectAdapter adapter;
    public String sourcePath;

    /**
     * The source path is passed on unchanged to the questionnaire, which uses it to choose between
     * opening the main screen and returning a result.
     */
    public static void start(Context context, String sourcePath) {
        Intent intent = new Intent();
        intent.putExtra("sourcePath", sourcePath);
        intent.setClass(context, SelectIdentityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_select_id;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBarColor(this, false, true, R.color.black);
        sourcePath = intent.getStringExtra("sourcePath");
        adapter = new ImageSelectAdapter(this, SelectIdBean.getSelectIdDate());
        selectIdRecycler.setLayoutManager(new LinearLayoutManager(this));
        selectIdRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The choice is saved only when requireLogin returns true; otherwise the tap does
                // nothing here.
                if (requireLogin()) {
                    PrefsCache.getInstance().setBooleanApply("is_first_run", true);
                    SelectIdBean selectIdBean = (SelectIdBean) adapter.getData().get(position);
                    PrefsCache.getInstance().putStringApply("current_identity", selectIdBean.name);
                    presenter.submit(selectIdBean.id, selectIdBean.userId);
                }
            }
        });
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
     * Passes this activity to the questionnaire so that it can be finished from there when the
     * questionnaire ends.
     */
    @Override
    public void onIdentitySaved(String userId, int type) {
        QuestionnaireActivity.start(this, userId, type, sourcePath);
    }

    /**
     * Consumes back, volume and the other listed keys so that they do nothing on this screen;
     * every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_SYM:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onJoinFailed() {}
}
