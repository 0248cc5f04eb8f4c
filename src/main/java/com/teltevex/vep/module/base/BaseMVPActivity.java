/*
 * Base activity that creates and attaches a presenter, keeps text at the default font scale,
 * offers login checks and shows server-supplied popups. The presenter is created and attached in
 * onCreate before the superclass runs, and detached in onDestroy after an UpdateDialogMessageEvent
 * is posted. The login helpers open the login screen when any credential is missing. showPopup
 * parses the popup's button JSON, picks a dialog by popup type, and reports show and click events
 * through EventTracker. Its catch block swallows every failure, so a malformed popup simply shows
 * nothing.
 */
package com.teltevex.vep.module.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.GetUserISPopups;
import com.teltevex.vep.bean.GetUserPopupsButton;
import com.teltevex.vep.bean.event.UpdateDialogMessageEvent;
import com.teltevex.vep.module.web.CommWebActivity;

import app.storage.PrefsCache;
import app.util.ActivityUtils;
import app.util.EventTracker;
import app.util.JsonHelper;
import app.dialog2.DialogHelper;
import app.webview.bridge.BridgeSwitches;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import mvp.core.base.BasePresenter;
import mvp.core.base.BaseView;

import uniform.custom.activity.BaseAppCompatActivity;

/**
 * T is the presenter type returned by createPresenter and stored in presenter.
 */
public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseAppCompatActivity implements BaseView {
    /**
     * Set in onCreate; stays null when createPresenter returns null, and then attach and detach
     * are skipped.
     */
    public T presenter;

    public abstract T createPresenter();

    //解决文字大小不跟随系统变化的问题
    @Override
    public Resources getResources() {
        // Whenever the current font scale is not 1, the whole configuration is replaced with
        // defaults, not only the font scale, and pushed into res; e.g. a system scale of 1.3 still
        // renders text at 1.0.
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called only for its side effect of resetting the configuration to
        // defaults.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so it is already attached
        // while the superclass's onCreate runs.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        //将事件分发出去
        EventBus.getDefault().post(new UpdateDialogMessageEvent());

        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * True only when the stored token, NetUtil.getBranch() and NetUtil.getActor() are all
     * non-empty; any single empty value counts as logged out.
     */
    public boolean isLoggedIn2() {
        String token = PrefsCache.getInstance().getString("token");
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(NetUtil.getBranch()) && !TextUtils.isEmpty(NetUtil.getActor());
    }

    /**
     * Returns true when logged in; otherwise it opens the login screen and returns false, so
     * callers should stop their action.
     */
    public boolean requireLogin() {
        if (isLoggedIn2()) {
            return true;
        }
        ActivityUtils.startLogin(this);
        return false;
    }

    /**
     * Same as requireLogin, but passes text to the login screen as a tip.
     */
    public boolean requireLoginWithTip(String text) {
        if (isLoggedIn2()) {
            return true;
        }
        ActivityUtils.startLoginWithTip(this, text);
        return false;
    }

    /**
     * 弹窗类型
     * 0 图片+按钮
     * 1 图片+文字+按钮
     * 2 文字+按钮
     * 3 图片+文字
     */
    public void showPopup(int popupType, GetUserISPopups popup) {
        // Any exception from here on, such as malformed button JSON, is caught and ignored,
        // leaving no dialog shown and no event tracked.
        try {
            // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson can
            // build GetUserPopupsButton items.
            Type type = new TypeToken<List<GetUserPopupsButton>>() {
            }.getType();
            List<GetUserPopupsButton> popupsButtonList = JsonHelper.getGson().fromJson(popup.button, type);

            // A popupType outside 0 to 3 matches no case and shows nothing.
            switch (popupType) {
                case 0:
                    // Type 0 needs at least one button; with an empty or null list nothing is
                    // shown or tracked.
                    if (popupsButtonList != null && popupsButtonList.size() > 0) {
                        //弹窗展示
                        EventTracker.trackPopupActivityShow(popup.title, popup.page, "图片+按钮", popup.id + "", popup.popupName, popup.content);
                        DialogHelper.showImageUrlDialog(this,
                                popup.imageUrl,
                                popupsButtonList.get(0).desc,
                                popup.templateColor, new DialogHelper.ConfirmListener() {

                                    @Override
                                    public void onConfirm() {
                                        //图标 弹窗页面点击
                                        EventTracker.trackPopupActivityButtonClick(popup.title, popup.page, "图片+按钮", popup.id + "", popup.popupName, "图标", "关闭");
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Only action 0 opens the button url in CommWebActivity
                                        // and records the click; any other action value does
                                        // nothing in this callback.
                                        if (popupsButtonList.get(0).action == 0) {
                                            //按钮 弹窗页面点击
                                            CommWebActivity.startWithHardwareBack(BaseMVPActivity.this, popupsButtonList.get(0).url, 0, BridgeSwitches.ENABLED);
                                            EventTracker.trackPopupActivityButtonClick(popup.title, popup.page, "图片+按钮", popup.id + "", popup.popupName, "普通按钮", popupsButtonList.get(0).desc);
                                        }
                                    }
                                });
                    }
                    break;
                case 1:
                    // Type 1 needs two buttons (size > 1), so a list holding a single button shows
                    // nothing.
                    if (popupsButtonList != null && popupsButtonList.size() > 1) {
                        //弹窗展示
                        EventTracker.trackPopupActivityShow(popup.title, popup.page, "图片+文字+按钮", popup.id + "", popup.popupName, popup.content);
                        DialogHelper.showThreeButtonDialog(this,
                                popup.imageUrl,
                                popup.title,
                                popup.content,
                                popupsButtonList.get(0).desc,
                                popupsButtonList.get(1).desc,
                                popup.templateColor, new DialogHelper.ThreeButtonListener() {

                                    // The close icon reports onConfirm, the left button onClose and
                                    // the right button onCancel (DialogHelper.showThreeButtonDialog).
                                    @Override
                                    public void onConfirm() {
                                        //图标 弹窗页面点击
                                        EventTracker.trackPopupActivityButtonClick(popup.title, popup.page, "图片+文字+按钮", popup.id + "", popup.popupName, "图标", "关闭");
                                    }

                                    @Override
                                    public void onClose() {
                                        // The left button reads index 0; like the other buttons,
                                        // only action 0 opens its url.
                                        if (popupsButtonList.get(0).action == 0) {
                                            //按钮 弹窗页面点击
                                            CommWebActivity.startWithHardwareBack(BaseMVPActivity.this, popupsButtonList.get(0).url, 0, BridgeSwitches.ENABLED);
                                            EventTracker.trackPopupActivityButtonClick(popup.title, popup.page, "图片+文字+按钮", popup.id + "", popup.popupName, "普通按钮", popupsButtonList.get(0).desc);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // The second button uses index 1.
                                        if (popupsButtonList.get(1).action == 0) {
                                            //按钮 弹窗页面点击
                                            CommWebActivity.startWithHardwareBack(BaseMVPActivity.this, popupsButtonList.get(1).url, 0, BridgeSwitches.ENABLED);
                                            EventTracker.trackPopupActivityButtonClick(popup.title, popup.page, "图片+文字+按钮", popup.id + "", popup.popupName, "普通按钮", popupsButtonList.get(1).desc);
                                        }
                                    }
                                });
                    }
                    break;
                case 2:
                    // Type 2 follows the same rules as type 0 but shows a text notice dialog
                    // without an image.
                    if (popupsButtonList != null && popupsButtonList.size() > 0) {
                        //弹窗展示
                        EventTracker.trackPopupActivityShow(popup.title, popup.page, "文字+按钮", popup.id + "", popup.popupName, popup.content);
                        DialogHelper.showNoticeDialog(this,
                                popup.title,
                                popup.content,
                                popupsButtonList.get(0).desc,
                                popup.templateColor, new DialogHelper.ConfirmListener() {

                                    @Override
                                    public void onConfirm() {
                                        //图标 弹窗页面点击
                                        EventTracker.trackPopupActivityButtonClick(popup.title, popup.page, "文字+按钮", popup.id + "", popup.popupName, "图标", "关闭");
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (popupsButtonList.get(0).action == 0) {
                                            //按钮 弹窗页面点击
                                            CommWebActivity.startWithHardwareBack(BaseMVPActivity.this, popupsButtonList.get(0).url, 0, BridgeSwitches.ENABLED);
                                            EventTracker.trackPopupActivityButtonClick(popup.title, popup.page, "文字+按钮", popup.id + "", popup.popupName, "普通按钮", popupsButtonList.get(0).desc);
                                        }
                                    }

                                });
                    }
                    break;
                case 3:
                    // Type 3 is shown even when the button list is null or empty, because it uses
                    // no buttons; only the close icon click is tracked.
                    EventTracker.trackPopupActivityShow(popup.title, popup.page, "图片+文字", popup.id + "", popup.popupName, popup.content);
                    DialogHelper.showCardDialog(this,
                            popup.imageUrl,
                            popup.templateColor,
                            popup.title,
                            popup.content, new DialogHelper.ConfirmListener() {

                                @Override
                                public void onConfirm() {
                                    //图标 弹窗页面点击
                                    EventTracker.trackPopupActivityButtonClick(popup.title, popup.page, "图片+文字", "" + popup.id, popup.popupName, "图标", "关闭");
                                }

                                @Override
                                public void onCancel() {

                                }

                            });
                    break;
            }
        } catch (Exception e) {
        }
    }
}
