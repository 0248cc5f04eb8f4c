/*
 * Base activity that wraps whatever content a subclass provides in a root frame holding a vertical
 * column: a hidden title header sits above the content. It then gates data loading on network
 * availability. onCreate asks provideContent for a layout id or a view. Both setContentView
 * overloads route into setContentViewWithTitle, and then initViews and checkNetworkAndLoad run.
 * When the check fails, the content is hidden and a lazily built error view with a retry button is
 * shown. A passing check or retry runs initViews, onIntentReceived and loadData with the launch
 * intent, and dataReady links the failure path to onDataReload, which onResume also calls.
 */
package uniform.custom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import lib.common.ui.bar.StatusBarHelper;
import lib.common.ui.load.PageLoader;
import base.ui.util.StatusBarUtil;
import uniform.custom.R;
import uniform.custom.widget.autoviews.CustomNetErrorView;
import uniform.custom.widget.listviews.CustomHeaderView;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Assigned only in setStatusBarStyle; onDestroy releases it only when it was set.
     */
    public StatusBarHelper statusBarHelper;
    /**
     * The Bundle handed to onCreate, kept for subclasses; Android passes null on a fresh start.
     */
    public Bundle savedState;
    /**
     * This and the view fields below stay null until setContentViewWithTitle runs; showTitle,
     * setBackButtonClickListener and checkNetworkAndLoad dereference them.
     */
    public ViewGroup contentContainer;
    public View contentView;
    public CustomHeaderView headerView;
    public TextView titleView;
    public ImageView backButton;
    /**
     * Built on the first failed network check and reused by later failures.
     */
    public CustomNetErrorView netErrorView;
    /**
     * Set false when the error view is shown; the next passing check sets it back to true and
     * calls onDataReload once.
     */
    public boolean dataReady = true;
    /**
     * 返回true时不检查网络，默认为false；为false且无网络时显示网络错误页
     *
     * @return 是否跳过网络检查
     */
    public boolean isNetworkRequired() {
        return false;
    }

    /**
     * 是否需要显示网络错误的Header，默认不显示
     *
     * @return 是否需要显示
     */
    public boolean showNetHeader() {
        return false;
    }

    /**
     * 必须返回一个包含内容布局的布局id即可，也可直接返回view
     *
     * @return 返回view 或者资源id
     */
    public abstract Object provideContent();

    /**
     * 返回一个根布局
     */
    public ViewGroup createRootLayout() {
        return new FrameLayout(this);
    }

    /**
     * 返回一个上下布局线性容器
     */
    public ViewGroup createVerticalLayout() {
        LinearLayout linearLayout = new LinearLayout(this);
        // Vertical order keeps the header above the content, and the error view is appended below
        // both.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 设置状态栏的样式
     *
     * @param isLight 背景颜色是否是浅色
     */
    public void setStatusBarStyle(Activity activity, boolean isLight) {
        statusBarHelper = StatusBarHelper.with(activity);
        statusBarHelper.statusBarDarkFont(true, 0.2f);
        statusBarHelper.setBarFlags(34);
        statusBarHelper.init();
        // Light backgrounds get the white color resource, all others the black one.
        StatusBarUtil.setStatusBar(this, true, isLight, isLight ?  R.color.color_FFFFFF :  R.color.color_000000);

    }


    /**
     * 可以通过重写此方法以便返回自己的加载者
     */
    public PageLoader createLoader() {
        return new PageLoader(this);
    }

    /**
     * 设置布局，加载布局，子布局需要复写此方法，或者调用父类方法加载布局，然后添加自己的Header
     *
     * @param layoutResID 资源文件id
     */
    public void inflateLayout(int layoutResID) {
        // Inflating with a null parent drops the root's layout params; setContentViewWithTitle
        // supplies MATCH_PARENT for both dimensions instead.
        setContentViewWithTitle(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setTitle(CharSequence title) {
        // A plain setTitle shows the header without the back button.
        showTitle(title, false);
    }

    /**
     * 显示标题，如果title的view有其他的自定义操作，可以重写此方法
     *
     * @param needBack 是否需要返回按钮
     */
    public void showTitle(CharSequence title, boolean needBack) {
        // titleView and backButton are assigned by setContentViewWithTitle, so the layout must be
        // set before this is called; the header starts hidden and becomes visible only here.
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
        if (needBack) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        // A layout id goes through the overridden setContentView to inflateLayout, and a View goes
        // straight to setContentViewWithTitle; any other return type sets no layout.
        Object content = provideContent();
        if (content instanceof Integer) {
            setContentView((int) content);
        } else if (content instanceof View) {
            setContentView((View) content);
        }
        // initViews runs here and again in the passing branch of checkNetworkAndLoad, so on a
        // connected start it runs twice.
        initViews();
        checkNetworkAndLoad();
    }

    @Override
    public void onDestroy() {
        // Null when setStatusBarStyle was never called.
        if (statusBarHelper != null)
            statusBarHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so onDataReload runs on the first start as well as on
        // every return, under the same condition that lets checkNetworkAndLoad load.
        if (isNetworkRequired()||app.update.net.NetworkUtils.isNetworkAvailable(this)) {
            onDataReload();
        }
    }

    /**
     * 数据重新加载的回调
     */
    public void onDataReload() {

    }

    /**
     * 初始化视图
     */
    public void initViews() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setBackButtonClickListener(View.OnClickListener listener) {
        // A null listener installs the default, which calls onBackPressed.
        if (listener != null) {
            backButton.setOnClickListener(listener);
        } else {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseAppCompatActivity.this.onBackPressed();
                }
            });
        }
    }

    /**
     * 接收到启动的intent
     */
    public void onIntentReceived(Intent intent) {

    }

    /**
     * 加载数据，在内容显示时调用，需要的时候又子类决定是否重新刷新ui
     */
    public abstract void loadData(Intent intent);

    @Override
    public void setContentView(int layoutResID) {
        inflateLayout(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        setContentViewWithTitle(view);
    }

    /**
     * 给这个布局添加一个标题
     */
    public void setContentViewWithTitle(View view) {
        // The root frame holds the column, and the column holds the header and then the content,
        // both at full width.
        ViewGroup layout = createRootLayout();
        contentContainer = createVerticalLayout();
        contentView = view;
        headerView = new CustomHeaderView(this);
        // The header copies the window's status bar color as it is at the moment the layout is
        // set.
        headerView.setBackgroundColor(getWindow().getStatusBarColor());
        titleView = headerView.titleTextView;
        TextView customLeftView = headerView.leftTextView;
        TextView customRightView = headerView.rightTextView;
        backButton = headerView.backImageView;
        setBackButtonClickListener(null);
        contentContainer.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(contentContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.setContentView(layout);
        // Binding runs after the tree is attached and only against contentView, so bound views
        // must live inside the provided content, not the header.
        ButterKnife.bind(this, contentView);
        // Stays hidden until showTitle makes it visible.
        headerView.setVisibility(View.GONE);
        // This replaces the listener installed by setBackButtonClickListener(null) above with an
        // equivalent one, so a custom back action must be set after this method returns.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppCompatActivity.this.onBackPressed();
            }
        });


    }

    public final void checkNetworkAndLoad() {
        // Example: with isNetworkRequired false and no connection, the content is hidden and the
        // error view is shown; every other combination takes the loading branch.
        if (!isNetworkRequired()&&!app.update.net.NetworkUtils.isNetworkAvailable(this)) {
            dataReady = false;
            contentView.setVisibility(View.GONE);
            if (netErrorView == null) {
                netErrorView = new CustomNetErrorView(this);
                if (showNetHeader()) {
                    netErrorView.setNetHeaderVisibility(View.VISIBLE);
                } else {
                    netErrorView.setNetHeaderVisibility(View.GONE);
                }
                // Added last to the column, so it sits under the hidden header in the space the
                // gone content left.
                contentContainer.addView(netErrorView);
            }
            netErrorView.setVisibility(View.VISIBLE);
            // The listener is reinstalled on each failure, and a retry reruns this whole check.
            netErrorView.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryCheck(BaseAppCompatActivity.this);
                }
            });
        } else {
            contentView.setVisibility(View.VISIBLE);
            if (netErrorView != null) {
                netErrorView.setVisibility(View.GONE);
            }
            // Second run of initViews, after the one in onCreate.
            initViews();
            onIntentReceived(getIntent());
            loadData(getIntent());
            // True only after an earlier failure, so a retry that passes reports the reload
            // through onDataReload.
            if (!dataReady){
                dataReady = true;
                onDataReload();
            }
        }
    }

    /**
     * Static entry used by the retry listener; it just reruns the check on the given activity.
     */
    public static void retryCheck(BaseAppCompatActivity activity) {
        activity.checkNetworkAndLoad();
    }
}
