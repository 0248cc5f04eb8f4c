/*
 * Shows the user's certificates in a RecyclerView. It asks CertificatePresenter for them when the
 * views are set up, and again when an EventBus event reports tab position 3. showCertificates
 * switches between the list and an empty view with a hint text, depending on whether any
 * certificate came back.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.MyCertificatesBean;
import com.teltevex.vep.bean.event.StudyFragmentShowEvent;

import app.list.adapter.CertificateAdapter;
import app.presenter3.CertificatePresenter;
import app.view.CertificateView;

import java.util.List;

import lib.mvp.base.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的证书
 */
@SensorsDataFragmentTitle(title = "我的证书")
public class MyCertificateFragment extends BaseMvpFragment<CertificatePresenter> implements CertificateView {


  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  @BindView(R.id.listEmptyView)
  public LinearLayout listEmptyView;

  public CertificateAdapter certificateAdapter;

  @BindView(R.id.empty_hint_text)
  public TextView tvNoContent;

  public static MyCertificateFragment newInstance() {
    MyCertificateFragment fragment = new MyCertificateFragment();
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_certificate;
  }


  @Override
  public void initViews() {
    presenter.loadCertificates();
    // showCertificates writes into this adapter, so it starts with no data and is filled only
    // through setList.
    certificateAdapter = new CertificateAdapter(getActivity(), null);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(certificateAdapter);
  }

  @Override
  public CertificatePresenter createPresenter() {
    return new CertificatePresenter(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration is checked first because EventBus throws when the same subscriber registers
    // twice; onDestroyView unregisters it.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStudyFragmentShowEvent(final StudyFragmentShowEvent event) {
    // The subscriber already runs on the main thread, so runOnUiThread executes the check at once.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (event.getPosition() == 3) { // 我的证书
          presenter.loadCertificates();
        }
      }
    });
  }

  @Override
  public void showCertificates(List<MyCertificatesBean> myCertificatesBeanList) {
    // A null or empty list shows the empty view with its hint; otherwise the adapter's data is
    // replaced, not appended.
    if (myCertificatesBeanList != null && myCertificatesBeanList.size() > 0) {
      listEmptyView.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      certificateAdapter.setList(myCertificatesBeanList);
    } else {
      tvNoContent.setText("您还没证书哦，继续加油~");
      listEmptyView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }

  }

}
