/*
 * Renders the user's personal center and routes its taps to native screens or H5 pages.
 * AccountPresenter is created with this fragment as its HomeView. It loads data and pushes results
 * back through the show* callbacks, onMemberActivated and openBySwitch. The action keys passed to
 * presenter.checkNativeSwitch are the same strings openBySwitch switches on. refreshUserView draws
 * either the logged-in layout, then asks the presenter for fresh data, or a guest layout with
 * placeholder counts. siteStatus, set by showStatus, decides the site-apply row, and
 * pendingActiveCheck, set from an EventBus event, decides the VIP row; the fragment listens on
 * EventBus from onStart until onDestroyView.
 */
package com.teltevex.vep.module.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.GetActiveCheckBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.UserInfoBean;
import com.teltevex.vep.bean.event.ActiveCheckMemberEvent;
import com.teltevex.vep.bean.event.FollowCountEvent;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.bean.event.MeassageEvent;
import com.teltevex.vep.bean.event.MemberActiveSuccessEvent;
import com.teltevex.vep.bean.event.RefreshSettingUserInfo;
import com.teltevex.vep.bean.event.UpdateNickNameEvent;
import com.teltevex.vep.bean.event.UpdateUserInterestTag;
import com.teltevex.vep.module.mine.activity.CouponActivity;
import com.teltevex.vep.module.mine.activity.FollowListActivity;
import com.teltevex.vep.module.mine.activity.MyCertificateActivity;
import com.teltevex.vep.module.mine.activity.PostersGeneratorActivity;
import com.teltevex.vep.module.mine.activity.ResidenceActivity;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog2.DialogHelper;
import app.base.fragment.BaseAuthFragment;
import app.presenter2.AccountPresenter;
import app.ui.view.HomeView;
import app.webview.bridge.BridgeSwitches;
import app.storage.PrefsCache;
import app.util.ChatLauncher;
import app.util.EventTracker;
import app.util.FormatUtils;
import app.util.ImageLoader2;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation gives Sensors Data analytics the title it records for this page. isLoggedIn and
 * checkLoginOrRedirect, used throughout, are inherited and gate most of the tap targets below.
 */
@SensorsDataFragmentTitle(title = "我的页面")
public class MineFragment extends BaseAuthFragment<AccountPresenter> implements HomeView {

    @BindView(R.id.user_head)
    public CircleImageView mHeadImgIv;
    @BindView(R.id.user_name_tv)
    public TextView tvUserName;
    @BindView(R.id.imageRealTag)
    public ImageView imageRealTag;
    @BindView(R.id.flowLayout)
    public FlowLayout flowLayout;
    @BindView(R.id.tv_set_interest)
    public TextView tvSetInterest;
    @BindView(R.id.tv_site_count)
    public TextView tvSiteCount;
    @BindView(R.id.img_site_handle)
    public ImageView tvSiteHandle;
    @BindView(R.id.rl_presence_layout)
    public RelativeLayout rlSiteLayout;
    @BindView(R.id.rl_member_layout)
    public RelativeLayout memberLayout;
    @BindView(R.id.tv_meassage_count)
    public TextView tvMeassageCount;
    @BindView(R.id.tv_exam_count)
    public TextView tvExamCount;
    @BindView(R.id.tv_student_count)
    public TextView tvStudentCount;
    @BindView(R.id.tv_certificate_count)
    public TextView tvCertificateCount;
    @BindView(R.id.tv_like_count)
    public TextView tvLikeCount;
    @BindView(R.id.tv_follow_count)
    public TextView tvFollowCount;
    @BindView(R.id.ll_praised_layout)
    public LinearLayout llPraisedLayout;
    @BindView(R.id.tv_praised_count)
    public TextView tvPraisedCount;
    @BindView(R.id.ll_fan_layout)
    public LinearLayout llFanLayout;
    @BindView(R.id.ll_fb_layout)
    public LinearLayout llFBLayout;
    @BindView(R.id.tv_fan_count)
    public TextView tvFanCount;

    /**
     * Last status string delivered by showStatus. It stays null until the first callback, and
     * onButtonClick compares it with "-3" to choose between opening site management and prompting
     * the user to finish settling in.
     */
    public String siteStatus;
    /**
     * Latest ActiveCheckMemberEvent seen on EventBus, kept so that a later tap on the VIP row can
     * read its check bean; while it is null that tap does nothing.
     */
    public ActiveCheckMemberEvent pendingActiveCheck;

    /**
     * Creates the fragment with no arguments bundle; all of its data comes later from the
     * presenter, the cache and EventBus.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Draws the logged-in or guest layout as soon as the view is set up, which for a logged-in
        // user also starts the first presenter loads.
        refreshUserView();
    }

    /**
     * Result of presenter.checkNativeSwitch for the same action key: success opens the native screen,
     * anything else opens the matching H5 page. actionType must not be null, because a Java switch
     * on a String throws NullPointerException for null. success is unboxed, so a null Boolean
     * throws too. Unknown keys are ignored.
     */
    @Override
    public void openBySwitch(Boolean success, String actionType) {
        switch (actionType) {
            case "messageListIsNA_Android":
                // For every key the web fallback is the current environment's H5 base URL with a
                // fixed page path appended, passed with its own number and BridgeSwitches.ENABLED.
                if (success) {
                    MessageActivity.start(getActivity(), "消息", "1");
                } else {
                    CommWebActivity.startWithHardwareBack(
                            getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "messageClassification?fromType=1",
                            34,
                            BridgeSwitches.ENABLED);
                }
                break;

            case "couponIsNA_Android":
                if (success) {
                    CouponActivity.start(getActivity());
                } else {
                    CommWebActivity.startWithHardwareBack(
                            getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "couponPage",
                            44,
                            BridgeSwitches.ENABLED);
                }
                break;

            case "certificateIsNA_Android":
                if (success) {
                    MyCertificateActivity.start(getActivity());
                } else {
                    CommWebActivity.startWithHardwareBack(
                            getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "myCertificateToC",
                            11,
                            BridgeSwitches.ENABLED);
                }
                break;

            case "residenceIsNA_Android":
                if (success) {
                    ResidenceActivity.start(getActivity());
                } else {
                    CommWebActivity.startWithHardwareBack(
                            getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "applyEnter",
                            7,
                            BridgeSwitches.ENABLED);
                }
                break;
        }
    }

    @Override
    public void showUnreadMessageCount(String username) {
        // The argument is shown verbatim as the unread badge text; null or "" hides the badge
        // instead of showing an empty one.
        if (!TextUtils.isEmpty(username)) {
            tvMeassageCount.setVisibility(View.VISIBLE);
            tvMeassageCount.setText(username);
        } else {
            tvMeassageCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            // The bean is cached before any view is touched, so the certification tap and a later
            // refreshUserView read this same copy.
            PrefsCache.getInstance().setUserInfo(userInfo);

            // createHeadImageOptions shows the default avatar while loading and again if the load
            // fails.
            Glide.with(this)
                    .load(userInfo.getHeadImage())
                    .apply(createHeadImageOptions())
                    .into(mHeadImgIv);

            String nickName = userInfo.getNickname();
            if (!TextUtils.isEmpty(nickName)) {
                tvUserName.setText(nickName);
            } else {
                // With no nickname, the phone number stored under "user_phone" is shown in its
                // place; refreshUserView uses the same fallback.
                tvUserName.setText(PrefsCache.getInstance().getString("user_phone"));
            }

            // Both statuses must equal 1 for the verified icon; for example id status 1 with face
            // status 0 still shows the not-verified icon. The same rule picks the screen for the
            // certification tap.
            if (userInfo.getIdAuthStatus() == 1 && userInfo.getFaceAuthStatus() == 1) {
                imageRealTag.setImageResource(R.mipmap.ic_personal_center_real_name_yet);
            } else {
                imageRealTag.setImageResource(R.mipmap.ic_personal_center_real_name_not);
            }
        }
    }

    @Override
    public void showStatus(String status) {
        // Stored before the branch, so the site-apply tap sees the newest value whether or not it
        // is "-3".
        siteStatus = status;
        // Only "-3" sets the large arrow and leaves tvSiteCount as it was; any other value, null
        // included, sets the small arrow and shows the unfinished-settlement text in a normal
        // sans-serif face.
        if ("-3".equals(status)) {
            tvSiteHandle.setImageResource(R.mipmap.ic_personal_center_arrow_right);
        } else {
            tvSiteHandle.setImageResource(R.mipmap.ic_personal_center_arrow_right_small);
            tvSiteCount.setText("尚未完成入驻");
            tvSiteCount.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tvSiteCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPraiseCounts(Map<String, Integer> stats) {
        // Key "1" feeds the like count and "2" the praised count. An absent key leaves the old
        // text in place. A key mapped to null would fail when formatCount unboxes it, since its
        // parameter is an int.
        if (stats.containsKey("1")) {
            tvLikeCount.setText(formatCount(stats.get("1")));
        }
        if (stats.containsKey("2")) {
            tvPraisedCount.setText(formatCount(stats.get("2")));
        }
    }


    @Override
    public void showFollowFanCounts(Map<String, Integer> subStats) {
        // Same rule as showPraiseCounts, applied to the "gz" and "fs" keys.
        if (subStats.containsKey("gz")) {
            tvFollowCount.setText(formatCount(subStats.get("gz")));
        }
        if (subStats.containsKey("fs")) {
            tvFanCount.setText(formatCount(subStats.get("fs")));
        }
    }

    @Override
    public void onMemberActivated() {
        // The member row is hidden at once, and the posted MemberActiveSuccessEvent tells other
        // EventBus subscribers that activation went through.
        memberLayout.setVisibility(View.GONE);
        EventBus.getDefault().post(new MemberActiveSuccessEvent());
    }

    @Override
    public void showBranchDomain(GetSaasBranchDomainBean result) {
        // A null bean or a null list opens nothing.
        if (result == null || result.data == null) return;
        String branchDomain = null;
        String branchId = null;
        // The first entry with pcOrH5 equal to 1 wins and later matches are ignored; with no match
        // branchDomain stays null.
        for (int i = 0; i < result.data.size(); i++) {
            if (result.data.get(i).pcOrH5 == 1) {
                branchDomain = result.data.get(i).branchDomain;
                branchId = result.data.get(i).branchId;
                break;
            }
        }
        if (!TextUtils.isEmpty(branchDomain)) {
            String url = "https://" + branchDomain + "/famousTeacherDetail";
            CommWebActivity.startWithHardwareBack(getActivity(), url,
                    56,
                    BridgeSwitches.ENABLED);
        }
    }

    @Override
    public void showCount(int type) {
        // Every type except 12 ends in presenter.fetchStatus. Types 3 to 6 reach it through their
        // shared case and all other values through default, so 12 is the only value that does
        // nothing.
        switch (type) {
            case 3:
            case 4:
            case 5:
            case 6:
                presenter.fetchStatus();
                break;

            case 12:
                break;

            default:
                presenter.fetchStatus();
                break;
        }
    }

    @OnClick({R.id.ll_header, R.id.user_head, R.id.user_name_tv, R.id.rl_certification,
            R.id.iv_mine_setting, R.id.rl_tow_code, R.id.rl_vip_member,
            R.id.ll_follow_layout, R.id.ll_fans_layout, R.id.rl_databoard,
            R.id.rl_exchange_code, R.id.rl_presence_layout, R.id.ll_resume_rl,
            R.id.rl_meassage_layout, R.id.rl_site_apply, R.id.rl_site_statistics,
            R.id.ll_exam_layout,
            R.id.ll_student_layout, R.id.ll_order_layout, R.id.ll_certificate_layout, R.id.rl_partner_layout,
            R.id.ll_residence_layout, R.id.ll_hosting_layout,
            R.id.ll_delivery_layout, R.id.ll_kf_layout, R.id.rl_set_interest, R.id.ll_coupon_layout,
            R.id.test_finClip})
    public void onButtonClick(View view) {
        // The setting, VIP, partner, site-apply and test entries run for guests too. Every other
        // case continues only when checkLoginOrRedirect returns true.
        switch (view.getId()) {
            case R.id.ll_header:
            case R.id.user_head:
            case R.id.tv_user_info:
            case R.id.user_name_tv:
                if (checkLoginOrRedirect()) {
                    PersonalInfoActivity.start(getActivity());
                }
                break;

            case R.id.rl_certification:
                if (checkLoginOrRedirect()) {
                    // Uses the user bean last cached by showUserInfo. Fully verified users get the
                    // completion screen and everyone else the verification flow.
                    UserInfoBean userInfo = PrefsCache.getInstance().getUserInfo();
                    if (userInfo.getIdAuthStatus() == 1 && userInfo.getFaceAuthStatus() == 1) {
                        launchActivity(AuthenticationCompleteActivity.class);
                    } else {
                        launchActivity(NewAuthentication.class);
                    }
                }
                break;

            case R.id.test_finClip:
                TestFinClipActivity.start(getActivity());
                break;

            // Setting
            case R.id.iv_mine_setting:
                SettingActivity.start(getActivity());
                break;

            // VIP member
            case R.id.rl_vip_member:
                // Both guards return before any tracking or dialog. If no ActiveCheckMemberEvent
                // has arrived yet, or it carries no bean, the tap is dropped without feedback.
                ActiveCheckMemberEvent activeEvent = this.pendingActiveCheck;
                if (activeEvent == null) return;

                GetActiveCheckBean item = activeEvent.getCheckBean();
                if (item == null) return;

                // 激活会员
                if (item.apply) {
                    // When apply is true, the popup impression is tracked first and the styled
                    // dialog is shown after it.
                    EventTracker.trackPopupShow(
                            "激活会员",
                            "我的页面",
                            "点击立即激活，即可成为会员"
                    );

                    DialogHelper.showStyledDialog(getActivity(),
                            R.mipmap.ic_dialog_new, R.drawable.button_rounded_red,
                            getResources().getColor(R.color.colorWhite), "立即激活", new DialogHelper.ConfirmListener() {
                                // 立即激活 reports onCancel and the close icon onConfirm.
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void onCancel() {
                                    // The order-source check starts before the button click is
                                    // tracked.
                                    presenter.activateMember();
                                    EventTracker.trackPopupButtonClick(
                                            "激活会员",
                                            "我的页面",
                                            "普通按钮",
                                            "立即激活");
                                }
                            });

                } else {
                    // Otherwise the H5 activation page opens with sourceCode appended as is. A
                    // null sourceCode becomes the text "null" through string concatenation, e.g.
                    // "activationMember?appWebview=1&sourceCode=null".
                    CommWebActivity.start(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "activationMember" +
                                    "?appWebview=1" +
                                    "&sourceCode=" + item.sourceCode,
                            50);
                }
                break;

            case R.id.rl_exchange_code:
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "exchangeCode",
                            43,
                            BridgeSwitches.ENABLED);
                }
                break;

            case R.id.rl_partner_layout:  // 合作伙伴
                CommWebActivity.startWithHardwareBack(getActivity(),
                        AppHuanJingFactory.getCurrentModel().getH5Url() +
                                "partnerCenter",
                        8,
                        BridgeSwitches.ENABLED);
                break;

            case R.id.rl_tow_code:  // 分享
                // Returning here has the same effect as break, since nothing runs after the
                // switch.
                if (!checkLoginOrRedirect()) return;

                PostersGeneratorActivity.start(getActivity());
                break;

            case R.id.rl_databoard:
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "craftsmanDataBoard",
                            55,
                            BridgeSwitches.ENABLED);
                }
                break;

            case R.id.ll_follow_layout:  // 关注
                if (checkLoginOrRedirect()) {
                    FollowListActivity.start(getActivity());
                }
                break;

            case R.id.ll_fans_layout:
                if (checkLoginOrRedirect()) {
                    // Passes false, while the refresh paths in refreshUserView, onHiddenChanged
                    // and onFollowCountEvent pass true.
                    presenter.loadBranchIds(false);
                }
                break;

            case R.id.tv_meassage_count:
            case R.id.rl_presence_layout:
                // Both the badge and the rl_presence_layout row ask for the message-list switch;
                // openBySwitch handles this same key.
                if (checkLoginOrRedirect()) {
                    presenter.checkNativeSwitch("messageListIsNA_Android");
                }
                break;

            // siteStatus is null until showStatus runs, and "-3".equals(null) is false, so an
            // early tap shows the settle-in prompt rather than site management.
            case R.id.rl_site_apply: {
                //入驻申请
                if ("-3".equals(siteStatus)) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "siteManage",
                            3,
                            BridgeSwitches.ENABLED);
                } else {
                    // Only the 去入驻 button opens a page: the applyEnter page with number 7, the
                    // same fallback openBySwitch uses for the residence key.
                    DialogHelper.showHtmlDialog(getActivity(), getResources().getString(R.string.dialog_tip_title),
                            "请先完成平台入驻", "取消", "去入驻", true, new DialogHelper.ConfirmListener() {
                                // 去入驻 reports onCancel and 取消 reports onConfirm.
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void onCancel() {
                                    CommWebActivity.startWithHardwareBack(getActivity(),
                                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                                    "applyEnter",
                                            7,
                                            BridgeSwitches.ENABLED);
                                }
                            });
                }
                break;
            }

            case R.id.rl_site_statistics:
                //入驻申请
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "applyRecord",
                            10,
                            BridgeSwitches.ENABLED);
                }
                break;

            case R.id.ll_exam_layout:
                //我的考试
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "myExamToC",
                            9,
                            BridgeSwitches.ENABLED);
                }
                break;

            case R.id.ll_order_layout:
                //课程订单
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "orderList",
                            5,
                            BridgeSwitches.ENABLED);
                }
                break;

            case R.id.ll_student_layout:
                //我的学习
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "myStudy",
                            6,
                            BridgeSwitches.ENABLED);
                }
                break;

            case R.id.ll_coupon_layout:
                //优惠券
                if (checkLoginOrRedirect()) {
                    presenter.checkNativeSwitch("couponIsNA_Android");
                }
                break;

            case R.id.ll_certificate_layout:
                //我的证书
                if (checkLoginOrRedirect()) {
                    presenter.checkNativeSwitch("certificateIsNA_Android");
                }
                break;

            // 我的
            case R.id.ll_residence_layout:
            case R.id.tv_residence:
                //入驻申请
                if (checkLoginOrRedirect()) {
                    presenter.checkNativeSwitch("residenceIsNA_Android");
                }
                break;

            case R.id.ll_hosting_layout:
                //我的托管
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "myHosting",
                            15,
                            BridgeSwitches.ENABLED);
                }
                break;

            case R.id.ll_delivery_layout:
                //我的交付
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "myDelivery",
                            14,
                            BridgeSwitches.ENABLED);
                }
                break;

            case R.id.ll_resume_rl:
                // 我的简历
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(),
                            AppHuanJingFactory.getCurrentModel().getH5Url() +
                                    "myResume",
                            36,
                            BridgeSwitches.ENABLED);
                }
                break;

            case R.id.rl_set_interest:
            case R.id.tv_set_interest:
                // 设置兴趣
                if (!checkLoginOrRedirect()) return;

                InterestActivity.start(getActivity());
                break;

            case R.id.ll_kf_layout:
                //在线客服
                if (!isLoggedIn()) {
                    // The login-page impression is tracked before checkLoginOrRedirect runs, so it
                    // is recorded only for guests and ahead of the login check.
                    EventTracker.trackLoginPageShow("客服咨询");
                }
                if (checkLoginOrRedirect()) {
                    // Contact tracking and the chat launch happen only once the login check
                    // passes. The chat target id comes from the nim_kf_id string resource.
                    EventTracker.trackContact();
                    ChatLauncher.startChat(getString(R.string.nim_kf_id));
                }
                break;
        }
    }

    /**
     * Values below 10000 return as plain decimal text, e.g. 9999 gives "9999", and negatives such
     * as -5 give "-5". From 10000 up, the decimal string, e.g. "12345", is handed to
     * FormatUtils.formatCountPlus and its result is returned.
     */
    public final String formatCount(int value) {
        String temp = "" + value;
        if (value < 10000) {
            return temp;
        }
        return FormatUtils.formatCountPlus(temp);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible matters; hiding the fragment triggers nothing beyond the
        // super call.
        if (!hidden) {
            // Visible and logged in: the same three loads that refreshUserView starts, so badges
            // and counts are refreshed each time the fragment is shown again.
            if (isLoggedIn()) {
                presenter.loadUnreadMessageCount();
                presenter.loadBranchType();
                presenter.loadBranchIds(true);
            } else {
                // Visible but logged out: instead of redrawing directly, a LogoutEvent with action
                // 1 is posted. onLogoutEvent turns it into refreshUserView here, and any other
                // subscriber receives it too.
                LogoutEvent event = new LogoutEvent();
                event.setAction(1);
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void onLogout() {
    }

    public final void refreshUserView() {
        UserInfoBean userInfo = PrefsCache.getInstance().getUserInfo();
        // Logged in: the real-name tag, interest flow, site row and the two count rows are made
        // visible again, undoing the guest branch below.
        if (isLoggedIn()) {
            imageRealTag.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);
            rlSiteLayout.setVisibility(View.VISIBLE);
            llPraisedLayout.setVisibility(View.VISIBLE);
            llFanLayout.setVisibility(View.VISIBLE);
            // userInfo may be null even when logged in. Each use below is guarded separately, so a
            // null bean leaves the previous name, avatar and icon as they were.
            if (null != userInfo) {
                if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    tvUserName.setText(userInfo.getNickname());
                } else {
                    tvUserName.setText(PrefsCache.getInstance().getString("user_phone"));
                }
            }
            // The avatar is replaced only for a non-empty URL, through ImageLoader2 with the
            // default avatar as placeholder.
            if (null != userInfo && !TextUtils.isEmpty(userInfo.getHeadImage())) {
                ImageLoader2.loadImage(getActivity(),
                        userInfo.getHeadImage(), mHeadImgIv,
                        R.mipmap.ic_placeholder_user);
            }

            if (null != userInfo) {
                if (userInfo.getIdAuthStatus() == 1 && userInfo.getFaceAuthStatus() == 1) {
                    imageRealTag.setImageResource(R.mipmap.ic_personal_center_real_name_yet);
                } else {
                    imageRealTag.setImageResource(R.mipmap.ic_personal_center_real_name_not);
                }
            }

            // These loads start after the views are filled from the cache, so cached values stay
            // on screen until fresh data arrives.
            presenter.loadUnreadMessageCount();
            presenter.loadBranchType();
            presenter.loadBranchIds(true);
        } else {
            // Guest branch: the default avatar is loaded through Glide with the same options as
            // showUserInfo, and the name becomes the tourist string.
            Glide.with(this)
                    .load(R.mipmap.ic_placeholder_user)
                    .apply(createHeadImageOptions())
                    .into(mHeadImgIv);
            tvUserName.setText(getResources().getString(R.string.tourist));
            imageRealTag.setVisibility(View.GONE);

            flowLayout.setVisibility(View.GONE);
            rlSiteLayout.setVisibility(View.GONE);

            // memberLayout is hidden for guests, and nothing in refreshUserView makes it visible
            // again.
            memberLayout.setVisibility(View.GONE);

            tvMeassageCount.setVisibility(View.GONE);

            // Every counter, including those in the rows hidden below, is reset to the same
            // placeholder string, so no count from the previous account remains.
            String ess = getResources().getString(R.string.ess);
            tvExamCount.setText(ess);
            tvStudentCount.setText(ess);
            tvCertificateCount.setText(ess);
            tvLikeCount.setText(ess);
            tvFollowCount.setText(ess);
            tvPraisedCount.setText(ess);
            tvFanCount.setText(ess);
            llPraisedLayout.setVisibility(View.GONE);   // 获赞&点赞
            llFanLayout.setVisibility(View.GONE);       // 关注&粉丝
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times while the view lives, and EventBus refuses a second
        // registration of the same subscriber, so the check keeps repeated starts from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateNickNameEvent(final UpdateNickNameEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getNickname())) {
            tvUserName.setText(event.getNickname());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInterestTagEvent(final UpdateUserInterestTag event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveCheckMemberEvent(final ActiveCheckMemberEvent event) {
        // Only the latest event is kept; the VIP tap reads it later.
        this.pendingActiveCheck = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowCountEvent(final FollowCountEvent event) {
        // A follow change reloads branch ids with true, the same call the refresh paths make.
        presenter.loadBranchIds(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeassageEvent(final MeassageEvent event) {
        presenter.loadUnreadMessageCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(final LogoutEvent event) {
        int action = event.getAction();
        // Only action 1 redraws and other actions are ignored here. Action 1 is also what
        // onHiddenChanged posts for a logged-out user.
        if (action == 1) {
            refreshUserView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(final RefreshSettingUserInfo event) {
        // Asks the presenter to reload user info rather than reading the cached bean.
        presenter.loadUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart; when the view is recreated, the next onStart
        // registers the fragment again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Placeholder and error use the same image, so a slow avatar load and a failed one look alike.
     * showUserInfo and the guest branch of refreshUserView share these options.
     */
    public static RequestOptions createHeadImageOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_placeholder_user);
        options.error(R.mipmap.ic_placeholder_user);
        return options;
    }
}
