/*
 * Lists live courses page by page in a RecyclerView with swipe-to-refresh and load-more.
 * loadLiveList sets the refreshing flag and pageIndex and asks LivePresenter for that page.
 * showLiveCourse then replaces the list on a refresh or appends to it on a load-more, and marks
 * load-more as either finished or ended. Tapping a course opens its live page through the
 * presenter when logged in, or directly by URL otherwise. An EventBus event for tab position 1
 * triggers a refresh.
 */
package com.teltevex.vep.module.study;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.LiveBean;
import com.teltevex.vep.bean.event.StudyFragmentShowEvent;
import com.teltevex.vep.module.web.CommWebActivity;

import app.boutique.adapter.LiveAdapter;
import app.presenter3.LivePresenter;
import app.view.LiveCourseView;
import app.webview.bridge.BridgeSwitches;
import app.storage.PrefsCache;
import app.util.ToastUtils;

import lib.mvp.base.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SensorsDataFragmentTitle(title = "直播课程")
public class LiveCourseFragment extends BaseMvpFragment<LivePresenter> implements LiveCourseView {

  @BindView(R.id.liveList)
  public RecyclerView liveList;

  @BindView(R.id.liveListRefresh)
  public SwipeRefreshLayout liveListRefresh;

  @BindView(R.id.listEmptyView)
  public LinearLayout listEmptyView;

  @BindView(R.id.imageHint)
  public ImageView imageHint;

  @BindView(R.id.tvNoContent)
  public TextView tvNoContent;

  /**
   * refreshing remembers whether the pending request was a refresh, since showLiveCourse only
   * receives the page data; pageIndex is the last page asked for.
   */
  public LiveAdapter liveAdapter;
  public boolean refreshing;
  public int pageIndex = 1;

  public static LiveCourseFragment newInstance() {
    LiveCourseFragment fragment = new LiveCourseFragment();
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_live_course;
  }


  /**
   * Opens the live home page for the bean's unlimited id with liveType=1, while the logged-out
   * path in openLiveCourse uses liveType=0.
   */
  @Override
  public void showWebCourse(CommWebBean commWebBean) {
    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getLiveURL() + "liveHome?unlimitedId=" +
        commWebBean.getUnlimited_id() + "&liveType=1", 1, BridgeSwitches.ENABLED);
  }

  @Override
  public void showLiveCourse(LiveBean liveBean) {
    // A null result counts as no data: the empty view is shown and load-more is ended, so no
    // further pages are requested.
    if (liveBean == null) {
      listEmptyView.setVisibility(View.VISIBLE);
      liveList.setVisibility(View.GONE);
      liveAdapter.getLoadMoreModule().loadMoreEnd();
      liveListRefresh.setRefreshing(false);
      showEmptyView();
      return;
    }

    // Keeps load-more from firing on its own when a page does not fill the screen; further pages
    // come only when the user scrolls to the end.
    if (liveAdapter != null && liveAdapter.getLoadMoreModule() != null) {
      liveAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    if (refreshing) {
      liveListRefresh.setRefreshing(false);
      if (liveBean.list != null && liveBean.list.size() > 0) { // 处理有数据的方法
        listEmptyView.setVisibility(View.GONE);
        liveList.setVisibility(View.VISIBLE);
        liveAdapter.setList(liveBean.list);
      } else {
        //处理无数据
        showEmptyView();
        listEmptyView.setVisibility(View.VISIBLE);
        liveList.setVisibility(View.GONE);

      }
    } else {
      liveAdapter.addData(liveBean.list);
    }
    if (liveBean.isLastPage) { // 已经是最后一页数据
      liveAdapter.getLoadMoreModule().loadMoreEnd();
    } else {
      liveAdapter.getLoadMoreModule().loadMoreComplete();
    }
  }

  @Override
  public void initViews() {

    liveAdapter = new LiveAdapter(getContext(), null);
    liveList.setLayoutManager(new LinearLayoutManager(getActivity()));
    liveList.setAdapter(liveAdapter);
    liveAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        LiveBean.ListBean bean = (LiveBean.ListBean) baseQuickAdapter.getData().get(position);
        // Status 0 and status 4 only show a tip. Status 2 opens the course only when isReplay is
        // 1. Any other status opens it.
        if (bean.status == 0) {
          ToastUtils.showToast(getResources().getString(R.string.live_course_end_tip));
        } else if (4 == bean.status) {
          ToastUtils.showToast(getResources().getString(R.string.live_course_start_tip));
        } else if (2 == bean.status) {
          if (1 == bean.isReplay) {
            openLiveCourse(bean.id);
          } else {
            ToastUtils.showToast(getResources().getString(R.string.live_course_start_tip));
          }
        } else {
          openLiveCourse(bean.id);
        }
      }
    });
    liveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadLiveList(false);
      }
    });
    liveListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        synchronized (this) {
          loadLiveList(true);
        }
      }
    });
    loadLiveList(true);
  }

  @Override
  public LivePresenter createPresenter() {
    return new LivePresenter(this);
  }

  /**
   * 是否登录
   */
  public boolean isLoggedIn() {
    // Counts as logged in only when the stored token, NetUtil's branch and NetUtil's actor are all
    // non-empty; if any one is missing it returns false.
    String token = PrefsCache.getInstance().getString("token");
    if (!TextUtils.isEmpty(token)) {
      String branch = NetUtil.getBranch();
      String actor = NetUtil.getActor();
      if (!TextUtils.isEmpty(branch) && !TextUtils.isEmpty(actor)) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * For id 42 while logged out, the URL is the live base URL plus
   * liveHome?unlimitedId=42&liveType=0. While logged in, the id is sent to the presenter as the
   * string 42.
   */
  public final void openLiveCourse(int unlimitedId) {
    if (isLoggedIn()) {
      presenter.loadWebPage(unlimitedId + "");
    } else {
      CommWebActivity.startWithHardwareBack(getActivity(),
          AppHuanJingFactory.getCurrentModel().getLiveURL() + "liveHome?unlimitedId=" + unlimitedId + "&liveType=0", 1, BridgeSwitches.ENABLED);
    }
  }

  /**
   * A refresh resets pageIndex to 1 and a load-more increments it, so a refresh followed by two
   * load-mores requests pages 1, 2 and 3.
   */
  public void loadLiveList(boolean refresh) {
    refreshing = refresh;
    if (refresh) {
      pageIndex = 1;
    } else {
      pageIndex++;
    }
    presenter.loadLiveRoom(pageIndex);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the registration in onStart, so events stop arriving once the view is gone.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // EventBus rejects registering the same subscriber twice, so this checks first; onStart can
    // run again while the view still exists.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Delivered on the main thread; only position 1 reloads this list from page 1.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStudyFragmentShowEvent(final StudyFragmentShowEvent event) {
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (event.getPosition() == 1) { // 直播课程
          loadLiveList(true);
        }
      }
    });
  }

  public final void showEmptyView() {
    tvNoContent.setText("暂无直播，敬请期待～");
    imageHint.setImageResource(R.mipmap.empty_live_course);
  }
}
