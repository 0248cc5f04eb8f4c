/*
 * Drives the talent page: web entries open pages under the current environment's H5 base URL, and
 * the six service entries store userType and serviceType, then start a presenter check chain. The
 * chain continues through the CountView callbacks on this fragment. showCount goes on to
 * loadSecondCount only on 1, showTotal goes on to applyAction(userType) only on 1,
 * showResultCode(0) picks the destination page from the two stored fields, and showError opens the
 * member page. The callbacks read the fields instead of taking them as arguments, so the fields
 * must be set before checkBaseInfo, as onButtonClick does.
 */
package com.teltevex.vep.module.talent;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.module.web.CommWebActivity;

import app.base.fragment.BaseAuthFragment;
import app.talent.presenter.CountPresenter;
import app.talent.view.CountView;
import app.webview.bridge.BridgeSwitches;
import app.util.ToastUtils;
import app.dialog2.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the screen and as the CountView that its CountPresenter reports to; the annotation
 * gives the analytics page title for this fragment.
 */
@SensorsDataFragmentTitle(title = "人才页")
public class TalentFragment extends BaseAuthFragment<CountPresenter> implements CountView {

    /**
     * userType and serviceType are written by the click before presenter.checkBaseInfo(), then
     * read back in showTotal (as the member-click type) and showResultCode. userType 1 pairs with serviceType 1-3 and
     * userType 2 with 4-6. 0 means no service entry has been clicked yet.
     */
    public int userType = 0;

    /**
     * Chooses the destination in showResultCode: 1-3 inside the userType 1 list dialog, 4-6 inside
     * the userType 2 branch. It starts at 0 and nothing in this class resets it, so after one
     * service click it keeps that value until the next one.
     */
    public int serviceType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talent;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);
        initViews();
    }

    public final void initViews() {

    }


    @Override
    public CountPresenter createPresenter() {
        // Passes this fragment so the presenter's results come back through the CountView methods
        // below, which depend on userType and serviceType.
        return new CountPresenter(this);
    }

    @OnClick({R.id.tv_college_service, R.id.tv_talents_list, R.id.rl_service_type2, R.id.rl_service_type5, R.id.rl_service_type4, R.id.rl_my_resume, R.id.rl_service_type6,
            R.id.tv_recruitment_square, R.id.rl_service_type3, R.id.rl_service_type1, R.id.rl_my_delivery,
            R.id.rl_my_hosting})
    public void onButtonClick(View v) {
        // The college service, talents list and recruitment square entries open without a login
        // check; every other entry first calls checkLoginOrRedirect and does nothing further when
        // it returns false.
        switch (v.getId()) {
            case R.id.tv_college_service:
                // Each web target is the getH5Url() of whatever getCurrentModel() returns, with a
                // path appended; the int argument is passed to CommWebActivity as given.
                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"collegeService", 24, BridgeSwitches.ENABLED);
                break;
            case R.id.tv_talents_list:
                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"talentsList", 28, BridgeSwitches.ENABLED);
                break;
            case R.id.tv_recruitment_square:
                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"recruitmentSquare", 35, BridgeSwitches.ENABLED);
                break;
            case R.id.rl_service_type1:
                // Both fields are written before checkBaseInfo because the later callbacks read
                // them back. Example: tapping rl_service_type5 stores userType 2 and serviceType
                // 5, and if the chain ends in showResultCode(0) the constructionSpecialty page
                // opens with fromType=1.
                if (checkLoginOrRedirect()) {
                    userType = 1;
                    serviceType = 1;
                    presenter.checkBaseInfo();
                }
                break;
            case R.id.rl_my_delivery:
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"myDelivery", 14, BridgeSwitches.ENABLED);
                }
                break;
            case R.id.rl_my_hosting:
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"myHosting", 15, BridgeSwitches.ENABLED);
                }
                break;

            case R.id.rl_my_resume:
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"myResume", 36, BridgeSwitches.ENABLED);
                }
                break;

            case R.id.rl_service_type2:
                if (checkLoginOrRedirect()) {
                    userType = 1;
                    serviceType = 2;
                    presenter.checkBaseInfo();
                }
                break;
            case R.id.rl_service_type3:
                if (checkLoginOrRedirect()) {
                    userType = 1;
                    serviceType = 3;
                    presenter.checkBaseInfo();
                }
                break;
            case R.id.rl_service_type4:
                if (checkLoginOrRedirect()) {
                    userType = 2;
                    serviceType = 4;
                    presenter.checkBaseInfo();
                }
                break;
            case R.id.rl_service_type5:
                if (checkLoginOrRedirect()) {
                    userType = 2;
                    serviceType = 5;
                    presenter.checkBaseInfo();
                }
                break;

            case R.id.rl_service_type6:
                if (checkLoginOrRedirect()) {
                    userType = 2;
                    serviceType = 6;
                    presenter.checkBaseInfo();
                }
                break;

        }
    }

    @Override
    public void showCount(int result) {
        // Only result 1 goes on to the enter-status check. Any other value stops with a toast.
        if (result == 1) {
            presenter.loadSecondCount();
        } else {
            // The chain stops here; userType and serviceType keep the values from the click that
            // started it.
            ToastUtils.show(("请登录后台补充基本信息"));
        }
    }

    // -1: not settled on the platform, 0: under review, 1: approved, 2: rejected
    @Override
    public void showTotal(int result) {
        // Only 1 continues to the member check, with the userType stored at click time. Values
        // other than -1, 0, 1 and 2 are ignored without feedback.
        switch (result) {
            case -1:
                // 去入驻 (reported as onCancel) opens the settlement page and 取消 only closes the dialog.
                DialogHelper.showHtmlDialog(getActivity(), getResources().getString(R.string.tv_custom_dialog_title), "请先完成平台入驻", "取消", "去入驻", true, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"applyEnter", 7, BridgeSwitches.ENABLED);
                    }
                });
                break;
            // Statuses 0 and 2 only show a toast and end the chain.
            case 0:
                ToastUtils.show(("平台审核中，请耐心等待"));
                break;
            case 1:
                // Passes the userType stored by the last service click, 1 or 2; serviceType is not
                // passed and is read again in showResultCode.
                presenter.applyAction(userType);
                break;
            case 2:
                ToastUtils.show(("平台审核未通过"));
                break;
        }

    }

    @Override
    public void showResultCode(int code) {
        // Only code 0 opens a page; any other code returns without feedback. A userType other than
        // 1 or 2, or a serviceType outside its userType group, also opens nothing.
        if (code == 0) {
            if (userType == 1) {
                // The two role entries map to fromType as list position plus one: 企业方 at position
                // 0 gives fromType=1, 服务商 at position 1 gives fromType=2.
                List<String> list3 = new ArrayList<>();
                list3.add("企业方");
                list3.add("服务商");
                DialogHelper.showListDialog(getActivity(), list3, new DialogHelper.ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // serviceType is read when an item is tapped, not when the dialog opens.
                        // Example: with serviceType 2, tapping 服务商 opens the H5 base URL followed
                        // by manpowerEpiboly?fromType=2&useNewPage=1.
                        switch (serviceType) {
                            case 1:

                                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"flexiblEmployment?fromType=" + (position + 1) + "&useNewPage=1", 37, BridgeSwitches.ENABLED);

                                break;
                            case 2:

                                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"manpowerEpiboly?fromType=" + (position + 1) + "&useNewPage=1", 38, BridgeSwitches.ENABLED);

                                break;
                            case 3:

                                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"aMistakeEmployment?fromType=" + (position + 1) + "&useNewPage=1", 39, BridgeSwitches.ENABLED);

                                break;
                        }
                    }
                });
            } else if (userType == 2) {
                // The userType 2 group shows no role list and opens its page directly, with
                // fromType fixed at 1.
                switch (serviceType) {
                    case 4:

                        CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"trainingBase?fromType=1&useNewPage=1", 40, BridgeSwitches.ENABLED);

                        break;
                    case 5:

                        CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"constructionSpecialty?fromType=1&useNewPage=1", 41, BridgeSwitches.ENABLED);

                        break;
                    case 6:

                        CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"recruitStudents?fromType=1&useNewPage=1", 42, BridgeSwitches.ENABLED);

                        break;
                }
            }
        }
    }

    @Override
    public void showError() {
        // Opens the member page with isMember=0 and memberType=1 whatever userType and serviceType
        // hold, and without a login check.
        CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"member?isMember=0&memberType=1&useNewPage=1", 49, BridgeSwitches.ENABLED);
    }
}
