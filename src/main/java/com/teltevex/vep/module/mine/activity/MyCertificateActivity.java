/*
 * Shows the user's certificates, or an empty state with a button that switches the main screen to
 * another tab. loadData(Intent) requests the certificates from the presenter and then sets up the
 * list. The presenter replies through showCertificates and drives the loading dialog through
 * showLoading and hideLoading.
 */
package com.teltevex.vep.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.MyCertificatesBean;
import com.teltevex.vep.bean.event.ChangeMainTabEvent;
import com.teltevex.vep.module.base.BaseMVPActivity;

import app.list.adapter.CertificateAdapter;
import app.presenter2.CertificatePresenter;
import app.ui.view.CertificateView;
import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyCertificateActivity extends BaseMVPActivity<CertificatePresenter> implements CertificateView {

    @BindView(R.id.listEmptyView)
    public LinearLayout listEmptyView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvNoContent)
    public TextView tvNoContent;
    @BindView(R.id.tvCertifiedToStudy)
    public TextView tvGoStudy;
    public CertificateAdapter certificateAdapter;

    @Override
    public CertificatePresenter createPresenter() {
        return new CertificatePresenter(this);
    }


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyCertificateActivity.class);
        context.startActivity(intent);

    }


    @Override
    public Object provideContent() {
        return R.layout.my_certificate_activity;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBarColor(this, false, true, R.color.white);
        showTitle("我的证书", true);
        // This is called before the adapter exists. showCertificates uses certificateAdapter only
        // for a non-empty result.
        presenter.loadCertificates();
        certificateAdapter = new CertificateAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(certificateAdapter);
        // switch the main screen to tab 3 and close this page
        tvGoStudy.setOnClickListener(v -> {
            EventBus.getDefault().post(new ChangeMainTabEvent(3));
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void showCertificates(List<MyCertificatesBean> certificates) {
        // A non-empty list hides the empty view and leaves tvGoStudy as it is. A null or empty
        // list shows the button, the message and an empty view in the page background colour.
        if (certificates != null && certificates.size() > 0) {
            listEmptyView.setVisibility(View.GONE);
            certificateAdapter.setList(certificates);
        } else {
            tvGoStudy.setVisibility(View.VISIBLE);
            tvNoContent.setText("你还没证书哦，继续加油~");
            listEmptyView.setVisibility(View.VISIBLE);
            listEmptyView.setBackgroundColor(getResources().getColor(R.color.bg_page));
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
}
