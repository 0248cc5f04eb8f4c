package lib.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.teltevex.vep.api.NetUtil;

import app.storage.PrefsCache;
import app.util.ActivityUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import lib.common.ui.load.PageLoader;

/**
 * Base of the app's fragments: inflates {@link #getLayoutId()}, binds the annotated views, then
 * runs the set-up hooks once the host activity exists. A subclass fills in the hook it uses; the
 * hooks run in the order initView, initViews, onFragmentCreated, onViewReady, onInit, afterViews,
 * initEventAndData, initData; each gets the fragment's arguments (null when it has none).
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The loading dialog of the page that holds this fragment; made in onAttach.
     */
    public PageLoader pageHelper;
    public Unbinder unbinder;

    /**
     * The layout this fragment shows.
     */
    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            pageHelper = new PageLoader((Activity) context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hooks read what newInstance put in the arguments.
        Bundle arguments = getArguments();
        initView(arguments);
        initViews(arguments);
        onFragmentCreated(arguments);
        onViewReady(arguments);
        onInit(arguments);
        afterViews(arguments);
        initEventAndData(arguments);
        initData(arguments);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Hook: sets up the views. */
    public void initView(Bundle savedInstanceState) {
    }

    /** Hook: sets up the views. */
    public void initViews(Bundle savedInstanceState) {
    }

    /** Hook: runs once the fragment and its views exist. */
    public void onFragmentCreated(Bundle savedInstanceState) {
    }

    /** Hook: runs once the views are bound. */
    public void onViewReady(Bundle savedInstanceState) {
    }

    /** Hook: runs once the views are bound. */
    public void onInit(Bundle savedInstanceState) {
    }

    /** Hook: runs after the view hooks. */
    public void afterViews(Bundle savedInstanceState) {
    }

    /** Hook: sets up listeners and loads the first data. */
    public void initEventAndData(Bundle savedInstanceState) {
    }

    /** Hook: loads the first data, after every view hook. */
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Logged in when the cached token, the branch and the actor are all non-empty. When logged
     * out, opens the login page and returns false, so the caller can stop.
     */
    public boolean checkLogin() {
        if (!TextUtils.isEmpty(PrefsCache.getInstance().getString("token"))
                && !TextUtils.isEmpty(NetUtil.getBranch())
                && !TextUtils.isEmpty(NetUtil.getActor())) {
            return true;
        }
        ActivityUtils.startLogin(getActivity());
        return false;
    }

    /**
     * The view with this id in the fragment's layout, or null before the layout is made.
     */
    public View findView(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /**
     * Opens the given activity from this fragment's activity.
     */
    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
