/*
 * Shows a talent page with an auto-playing banner above a container that holds either a
 * FullFragment or a PartFragment, chosen by two tabs. init shows the FullFragment, asks
 * TalentBannerPresenter for banners and attaches the banner click and image handlers; the banner
 * data is handed back through showBanners. Child fragments are created on first use, cached in
 * fullFragment and partFragment, and swapped into the container by switchFragment, which records
 * the visible one in currentFragment. The remaining buttons open H5 pages, three of them after a
 * login check.
 */
package com.teltevex.vep.module.talent;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonix.lib.applet.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.TalentBannerBean;
import com.teltevex.vep.module.web.CommWebActivity;

import app.base.fragment.BaseAuthFragment;
import app.talent.presenter.TalentBannerPresenter;
import app.talent.view.TalentBannerView;
import app.webview.bridge.BridgeSwitches;
import app.util.NullStrings;
import app.dialog2.FragmentUtils;

import image.loader.ImageLoaders;

/**
 * Serves as the TalentBannerView that its presenter fills with banner data.
 */
@SensorsDataFragmentTitle(title = "人才页")
public class TalentFragmentNew extends BaseAuthFragment<TalentBannerPresenter> implements TalentBannerView {


    /**
     * The child now in fl_talent_container. switchFragment passes it as the fragment to leave and
     * then replaces it; it is null until init makes the first switch.
     */
    public Fragment currentFragment;
    /**
     * Cached tab children, null until their tab is first shown; after that switchFragment reuses
     * the same instance.
     */
    public FullFragment             fullFragment;
    public PartFragment             partFragment;
    /**
     * Bound by the view binding but not read in this class; switchFragment addresses the container
     * by its ID.
     */
    @BindView(R.id.fl_talent_container)     public FrameLayout                           mFrameLayout;
    @BindView(R.id.banner)     public XBanner  mBanner;
    @BindView(R.id.tv_full_recruitment)     public TextView                           tvFullRecruitment;
    @BindView(R.id.full_tab_item)     public View     fullTabItem;
    @BindView(R.id.tv_part_recruitment)     public TextView                           tvPartRecruitment;
    @BindView(R.id.part_tab_item)     public View     partTabItem;

    public static TalentFragmentNew newInstance() {
        TalentFragmentNew talentFragment = new TalentFragmentNew();
        return talentFragment;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);
        init();
    }

    public final void initBanner() {
        // Routes a tapped banner by its link: a null item or empty link is ignored, and the first
        // matching test wins. contains is case-sensitive, so a link with entityGoodsDetail matches
        // only the first test; both goods tests open the link unchanged with hardware back.
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                TalentBannerBean.DataBean item = (TalentBannerBean.DataBean) model;
                if (item == null || TextUtils.isEmpty(item.link)) {
                    return;
                }
                if (item.link.contains("entityGoodsDetail")) {
                    CommWebActivity.startWithHardwareBack(getActivity(), item.link, 0, BridgeSwitches.ENABLED);
                }else if (item.link.contains("goodsDetail")) {
                    CommWebActivity.startWithHardwareBack(getActivity(), item.link, 0,  BridgeSwitches.ENABLED);
                }  else if (item.link.contains("http")) {
                    // Links containing http open as given, with navigationBar passed as the title
                    // argument.
                    CommWebActivity.startWithTitle(getActivity(), item.link, 0,item.navigationBar,BridgeSwitches.ENABLED);
                } else {
                    // Any other link is treated as relative: one leading slash is stripped and the
                    // rest appended to the H5 base URL. Example: /jobs/list becomes the base URL
                    // followed by jobs/list, while //a loses only one slash.
                    CommWebActivity.startWithTitle(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+item.link.replaceFirst("^/", ""), 0,item.navigationBar,BridgeSwitches.ENABLED);
                }

            }
        });

        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                TalentBannerBean.DataBean item = (TalentBannerBean.DataBean) model;
                // fileType 1 shows blockUrl and 2 shows videoCoverUrl. A fileType for which
                // isNullString is true, or any other value, leaves url empty, and the loader still
                // gets banner_bit_icon as its fallback.
                String fileType=item.fileType;
                String url="";
                if (!NullStrings.isNullString(fileType)){
                    if ("1".equals(fileType)){
                        url=item.blockUrl;
                    }else if ("2".equals(fileType)){
                        url=item.videoCoverUrl;
                    }
                }

                ImageLoaders.getInstance().loadImage(getActivity(),url , (ImageView) view, 8, R.mipmap.banner_bit_icon);

            }
        });
        mBanner.setBannerPlaceholderImg(R.mipmap.banner_bit_icon, ImageView.ScaleType.CENTER_CROP);
    }


    public final void init() {
        // The FullFragment is shown first; the tab styling is not set here.
        fullFragment = switchFragment(fullFragment, FullFragment.newInstance());

        presenter.loadBanners();


        initBanner();


    }

    @Override
    public TalentBannerPresenter createPresenter() {
        return new TalentBannerPresenter(this);
    }

    /**
     * Puts both tabs in the unselected style: color_333333, 15 sp, and indicators INVISIBLE so the
     * row keeps its height. Then it gives the chosen TextView the theme color at 16 sp and shows
     * its indicator. All labels stay bold either way.
     */
    public final void resetTabs(TextView textView, View itemView) {
        tvFullRecruitment.setTextColor(getResources().getColor(R.color.color_333333));
        tvPartRecruitment.setTextColor(getResources().getColor(R.color.color_333333));

        fullTabItem.setVisibility(View.INVISIBLE);
        partTabItem.setVisibility(View.INVISIBLE);

        tvFullRecruitment.setTextSize(15);
        tvPartRecruitment.setTextSize(15);

        tvPartRecruitment.setTypeface(Typeface.DEFAULT_BOLD);
        tvFullRecruitment.setTypeface(Typeface.DEFAULT_BOLD);

        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(getResources().getColor(R.color.color_theme));
        textView.setTextSize(16);

        itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talent_new;
    }

    @OnClick({R.id.ll_full_tab, R.id.ll_part_tab, R.id.iv_my_resume, R.id.iv_my_hosting, R.id.iv_my_delivery, R.id.tv_recruit_search})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.ll_full_tab:
                // FullFragment.newInstance() runs on every tap, but the new object is kept only
                // while fullFragment is still null.
                fullFragment = switchFragment(fullFragment, FullFragment.newInstance());
                resetTabs(tvFullRecruitment, fullTabItem);
                break;
            case R.id.ll_part_tab:
                partFragment = switchFragment(partFragment, PartFragment.newInstance());
                resetTabs(tvPartRecruitment, partTabItem);
                break;

            case R.id.iv_my_resume:
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"myResume", 36, BridgeSwitches.ENABLED);
                }
                break;
            case R.id.iv_my_hosting:
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"myHosting", 15, BridgeSwitches.ENABLED);
                }
                break;
            case R.id.iv_my_delivery:
                if (checkLoginOrRedirect()) {
                    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"myDelivery", 14, BridgeSwitches.ENABLED);
                }
                break;
            case R.id.tv_recruit_search:
                // Search opens without a login check.
                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"recruitmentSquare/search", 60, BridgeSwitches.ENABLED);
                break;

        }
    }

    /**
     * Shows target in the container, or defaultFragment when target is null, in place of
     * currentFragment, and returns the fragment shown so the caller can cache it. Example: the
     * first part tab tap finds partFragment null, shows the new PartFragment in place of
     * fullFragment and stores it, and a later tap reuses it. The child fragment manager is used,
     * so these children are nested under this fragment.
     */
    public final <T extends Fragment> T switchFragment(T target, T defaultFragment) {
        if (target != null) {
            FragmentUtils.switchFragment(getChildFragmentManager(), R.id.fl_talent_container, currentFragment, target);
        } else {
            target = defaultFragment;
            FragmentUtils.switchFragment(getChildFragmentManager(), R.id.fl_talent_container, currentFragment, defaultFragment);
        }

        currentFragment = target;
        return target;
    }

    @Override
    public void showBanners(TalentBannerBean bannerBean) {
        // A null bean or an empty data list leaves the banner as it was, and autoplay is not
        // enabled here.
        if (bannerBean!=null&&bannerBean.data.size()>0){
            mBanner.setAutoPlayAble(true);
            mBanner.setBannerData(bannerBean.data);
        }
    }

}
