/*
 * Runs a course detail screen: it shows a training product's banner, header facts, price, HTML
 * description sections and a catalog, and picks the bottom button's label and action from the
 * user's enrollment and login state. loadData wires the two lists and the banner and asks the
 * presenter for related courses, while onResume asks for the goods detail on every resume. The
 * presenter answers through the show* callbacks. showGoodsDetail stores goodsDetail and
 * trainingGoodsDetail, builds the tabs, requests play auth (answered by showPlayAuth) and fills
 * the views. The catalog, task and trial-video callbacks read goodsDetail, so they assume
 * showGoodsDetail has already run.
 */
package com.teltevex.vep.module.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.CourseBannerBean;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseGoodsDetailBean;
import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.bean.CourseQuickLearnBean;
import com.teltevex.vep.bean.GetBranchInfoBean;
import com.teltevex.vep.bean.GetPlayAuthBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.ResourcePlayAuth;
import com.teltevex.vep.bean.TaskRuleBean;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.study.CourseDetailPageActivity;
import com.teltevex.vep.module.video.VideoPlayActivity;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.FlowLayout;
import com.teltevex.vep.widget.topitemselector.MTopSelectorController;

import app.dialog2.ShareDialogWithCallbacks;
import app.dialog.callback.IndexSelectListener;
import app.course.adapter.CourseCatalogAdapter;
import app.course.adapter.CourseListAdapter;
import app.presenter.CoursePresenter;
import app.course.view.CourseDetailView;
import f.u.c.d.l.course.TaskItemListener;
import app.view.ItemActionListener;
import app.webview.bridge.BridgeSwitches;
import app.util.ChatLauncher;
import app.util.DateUtils;
import app.util.DateUtils2;
import app.util.LogUtils;
import app.util.ToastUtils;
import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;
import image.loader.ImageLoaders;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseMVPActivity<CoursePresenter> implements CourseDetailView,
        IndexSelectListener, ItemActionListener<CourseDetailBean.TaskItemVoListBean>, CourseCatalogAdapter.CatalogClickListener, TaskItemListener {

    /**
     * Opening wrapper for every HTML fragment loaded into the section WebViews. The img rule
     * stretches images to the view width, break-all wraps long words, and the opened div and body
     * are closed only by htmlTail, so the two must always be joined around the fragment.
     */
    public static String htmlHead = "<!DOCTYPE><html><head><style type=\"text/css\">img{width:100%;height:auto;}p{}</style></head><body style=\"word-break:break-all;color:rgb(102,102,102);\" ><div class=\"detail-content\">";
    public static String htmlTail = "</div></body></html>";

    /**
     * Created in loadData and used only by the share click, which also needs trainingGoodsDetail
     * to be loaded.
     */
    public ShareDialogWithCallbacks shareHelper;

    /**
     * Read from the "goodsId" extra in loadData. It drives the detail request on every resume, the
     * payment page URL, the share URL and the trial player launch.
     */
    public String goodsId;
    /**
     * Not filled from the launch extra, since loadData passes that extra straight to the course
     * list request. It is set by showBranchInfo and then sent to loadSaasDomain.
     */
    public String branchId;
    /**
     * Still null when taskAdapter is built in loadData. showCourseDetail replaces it with the
     * server list and pushes that list into the adapter.
     */
    public List<CourseDetailBean.TaskItemVoListBean> taskItems;
    public CourseCatalogAdapter taskAdapter;

    /**
     * Null until the first showGoodsDetail. isSignUpOpen, showTaskRule, showTaskItem,
     * showResourcePlayAuth, onChildClick and onItemChildAction read it without a null check.
     */
    public CourseGoodsDetailBean goodsDetail = null;
    public CourseGoodsDetailBean.MallTrainingGoodsDetailBean trainingGoodsDetail = null;
    /**
     * Rebuilt on each showPlayAuth: the video cover comes first when a video exists, then every
     * image URL in order.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * The banner's actual data source. Its size is the denominator of the page counter, and index
     * 0 is the video entry whenever a video exists.
     */
    public List<CourseBannerBean> bannerItems = new ArrayList<>();

    @BindView(R.id.flow_layout)
    public FlowLayout flowLayout;

    /**
     * Divider hidden when either the video count or the study hours are missing or zero.
     */
    @BindView(R.id.viewLine)
    public View viewLine;

    //course_branch
    @BindView(R.id.rlBranchLayout)
    public RelativeLayout rlBranchLayout; //行政班布局
    @BindView(R.id.branchLogo)
    public ImageView branchLogo; //行政班图标
    @BindView(R.id.tvBranchName)
    public TextView tvBranchName; //行政班名称
    @BindView(R.id.tvBranchLocation)
    public TextView tvBranchLocation; //行政班地址

    @BindView(R.id.rlTrainObjLayout)
    public RelativeLayout rlTrainObjLayout;
    @BindView(R.id.rlDesLayout)
    public RelativeLayout rlDesLayout;
    @BindView(R.id.rlAppObjLayout)
    public RelativeLayout rlAppObjLayout;

    @BindView(R.id.rlCourseHighlightsLayout)
    public RelativeLayout rlCourseHighlightsLayout;//课程亮点

    @BindView(R.id.rlCoureseFormatLayout)
    public RelativeLayout rlCoureseFormatLayout;


    @BindView(R.id.tvTrainObjContent)
    public WebView tvTrainObjContent;
    @BindView(R.id.tvCourseHighlightsContent)  //课程亮点
    public WebView tvCourseHighlightsContent;

    @BindView(R.id.tvAppObjContent)
    public WebView tvAppObjContent;
    @BindView(R.id.tvDesContent)
    public WebView tvDesContent;

    //head
    @BindView(R.id.tvBannerCount)
    public TextView tvBannerCount; //轮播页码

    /**
     * Play icon over the banner. It is shown only while page 0 is selected and that page is the
     * video entry.
     */
    @BindView(R.id.imageVideoPlay)
    public ImageView imageVideoPlay;

    @BindView(R.id.tvCourseName)
    public TextView tvCourseName; //课程名称

    @BindView(R.id.tvCourseDes)
    public TextView tvCourseDes; //课程副标题

    @BindView(R.id.tvVideoNum)
    public TextView tvVideoNum; //视频课程个数
    @BindView(R.id.tvVideoTage)
    public TextView tvVideoTage;

    @BindView(R.id.tvStudyHoursNum)
    public TextView tvStudyHoursNum; //建议学时
    @BindView(R.id.tvStudyHourTage)
    public TextView tvStudyHourTage;

    @BindView(R.id.llEnrollLayout)
    public LinearLayout llEnrollLayout; //报名时间布局

    @BindView(R.id.tvEnrollTime)
    public TextView tvEnrollTime;

    @BindView(R.id.llTrainingLayout)
    public LinearLayout llTrainingLayout;
    @BindView(R.id.tvTraining)
    public TextView tvTraining;  //培训周期

    /**
     * Shows classAttendance, or the unlimited text when it is null or 0.
     */
    @BindView(R.id.tvCourseCount)
    public TextView tvCourseCount;  //课时数量,不限
    @BindView(R.id.tvCourseType)
    public TextView tvCourseType;  //体验课,正式课

    @BindView(R.id.tvJobType)
    public TextView tvJobType;    //所属职业
    @BindView(R.id.tvJobType2)
    public TextView tvJobType2;   //技能等级
    @BindView(R.id.tvJobType3)
    public TextView tvJobType3;   //所属工种

    @BindView(R.id.llPriceLayout)
    public LinearLayout llPriceLayout;  //价格布局
    @BindView(R.id.tvPrice)
    public TextView tvPrice;  //显示的价格
    @BindView(R.id.tvOldPrice)
    public TextView tvOldPrice; //原价
    
    @BindView(R.id.tvEnrollCount)
    public TextView tvEnrollCount; //报名人数
    @BindView(R.id.tvCoursePhone)
    public TextView tvCoursePhone; //客服电话

    @BindView(R.id.tvCourseFormat1)
    public TextView tvCourseFormat1;
    @BindView(R.id.tvCourseFormat2)
    public TextView tvCourseFormat2;
    @BindView(R.id.tvCourseFormat3)
    public TextView tvCourseFormat3;

    //bottom
    @BindView(R.id.tvCourseTask)
    public TextView tvCourseTask; //考核
    @BindView(R.id.tvCourseCustomer)
    public TextView tvCourseCustomer;//客服
    /**
     * Its current text doubles as state: onClick compares it with string resources to decide what
     * a tap does, so any label change must keep those resources in sync.
     */
    @BindView(R.id.tvOnceStudy)
    public TextView tvOnceStudy; //底部大按钮
    
    /**
     * Filled by initTopSelector. Tab picks come back through onIndexSelected.
     */
    @BindView(R.id.topSelector)
    public MTopSelectorController topSelector;

    //courseIntro
    @BindView(R.id.llCourseIntro)
    public LinearLayout llCourseIntro;

    //courseList
    @BindView(R.id.rvCourseList)
    public RecyclerView rvCourseList;

    //banner
    @BindView(R.id.mBanner)
    public XBanner mBanner;

    @BindView(R.id.mCourseListRv)
    public RecyclerView mCourseListRv;
    /**
     * Two-column grid of related courses. A tap opens another instance of this screen for the
     * tapped course.
     */
    public CourseListAdapter courseListAdapter;

    /**
     * 打开CourseDetailActivity
     */
    public static void launch(Context context, String goodsId, String branchId) {
        // The extra keys "goodsId" and "branchId" must match what loadData reads. An explicit
        // class is set, so the intent always targets this activity.
        Intent intent = new Intent();
        intent.setClass(context, CourseDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("branchId", branchId);
        context.startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * If either sign-up time is empty, no window is enforced and the result is true. Otherwise the
     * not-started check runs first, so a window entirely in the future reports not started rather
     * than expired. For example, a start before now and an end after now passes both checks and
     * returns true.
     */
    public final boolean isSignUpOpen() {
        if (!TextUtils.isEmpty(goodsDetail.signUpStartTime) && !TextUtils.isEmpty(goodsDetail.signUpEndTime)) {
            boolean hasStarted = DateUtils2.isBeforeNow(goodsDetail.signUpStartTime);
            if (!hasStarted) {
                ToastUtils.show("报名未开始");
                return false;
            }

            //true过期
            boolean isEndSignUp = DateUtils2.isBeforeNow(goodsDetail.signUpEndTime);
            if (isEndSignUp) {
                ToastUtils.show("报名已过期");
                return false;
            }

        }

        return true;
    }

    public void showAppObjContent(String description) {
        // Does nothing when the text is empty or the WebView is unbound, leaving the section's
        // visibility as it was. setupWebView runs before loadData so the settings apply to this
        // load. The analytics helper receives the same wrapped string and MIME type.
        if (!TextUtils.isEmpty(description) && null != tvAppObjContent) {
            rlAppObjLayout.setVisibility(View.VISIBLE);
            setupWebView(tvAppObjContent, description);
            LogUtils.logDebug("loadData = " + htmlHead + description + htmlTail);
            String data = htmlHead + description + htmlTail;
            tvAppObjContent.loadData(data, "text/html;charset=utf-8", "utf-8");
            SensorsDataAutoTrackHelper.loadData2(tvAppObjContent, data, "text/html;charset=utf-8", "utf-8");
        }
    }

    public void showDescContent(String description) {
        // Same flow as showAppObjContent for the course description section and its layout.
        if (!TextUtils.isEmpty(description) && null != tvDesContent) {
            rlDesLayout.setVisibility(View.VISIBLE);
            setupWebView(tvDesContent, description);
            LogUtils.logDebug("loadData = " + htmlHead + description + htmlTail);
            String data = htmlHead + description + htmlTail;
            tvDesContent.loadData(data, "text/html;charset=utf-8", "utf-8");
            SensorsDataAutoTrackHelper.loadData2(tvDesContent, data, "text/html;charset=utf-8", "utf-8");
        }
    }

    /**
     * 课程亮点
     */
    public void showHighlightsContent(String courseHighlights) {
        // Same flow as showAppObjContent for the highlights section.
        if (!TextUtils.isEmpty(courseHighlights) && null != tvCourseHighlightsContent) {
            rlCourseHighlightsLayout.setVisibility(View.VISIBLE);
            setupWebView(tvCourseHighlightsContent, courseHighlights);
            LogUtils.logDebug("loadData = " + htmlHead + courseHighlights + htmlTail);
            String data = htmlHead + courseHighlights + htmlTail;
            tvCourseHighlightsContent.loadData(data, "text/html;charset=utf-8", "utf-8");
            SensorsDataAutoTrackHelper.loadData2(tvCourseHighlightsContent, data, "text/html;charset=utf-8", "utf-8");
        }
    }

    /**
     * The list must be non-null. An empty list returns early and leaves the layout untouched.
     */
    public final void showLabels(List<String> timeLims) {
        if (timeLims.size() <= 0) {
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        // showGoodsDetail runs on every resume, so old chips are removed first; otherwise each
        // return to the screen would add the labels again.
        flowLayout.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < timeLims.size(); i++) {
            // Inflated without a parent, so the wrap-content params passed to addView below decide
            // each chip's size.
            View inflate = LayoutInflater.from(this).inflate(
                    R.layout.item_flow_layout, null, false);
            TextView textView = inflate.findViewById(R.id.tvName);
            textView.setText(timeLims.get(i));
            flowLayout.addView(inflate, params);
        }
    }

    public void showTrainObjContent(String trainObject) {
        // Same flow as showAppObjContent for the training objectives section.
        if (!TextUtils.isEmpty(trainObject) && null != tvTrainObjContent) {
            rlTrainObjLayout.setVisibility(View.VISIBLE);
            setupWebView(tvTrainObjContent, trainObject);
            LogUtils.logDebug("loadData = " + htmlHead + trainObject + htmlTail);
            String data = htmlHead + trainObject + htmlTail;
            tvTrainObjContent.loadData(data, "text/html;charset=utf-8", "utf-8");
            SensorsDataAutoTrackHelper.loadData2(tvTrainObjContent, data, "text/html;charset=utf-8", "utf-8");
        }
    }

    /**
     * Makes the view visible and configures it. Wide viewport together with overview mode zooms
     * the page out to fit the screen width, SINGLE_COLUMN reflows text to that width, and zoom
     * controls are off. Font size 40 is the default for text without its own size.
     */
    public void setupWebView(WebView tvDesContent, String content) {
        tvDesContent.setVisibility(View.VISIBLE);
        WebSettings settings = tvDesContent.getSettings();
        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        //适应屏幕，内容将自动缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);

        //打开网页时不调用系统浏览器，而是在WebView中显示
        tvDesContent.setWebViewClient(new WebViewClient());
        settings.setDefaultFontSize(40);
    }
    
    @Override
    public void showBranchInfo(GetBranchInfoBean getBranchInfoBean) {
        // A null bean hides the branch row. Otherwise the branch id is stored as a string for the
        // SaaS domain lookup, and the address is the province, city, county and street joined with
        // no separator.
        if (getBranchInfoBean != null) {
            rlBranchLayout.setVisibility(View.VISIBLE);
            branchId = getBranchInfoBean.branchId + "";
            tvBranchName.setText(getBranchInfoBean.branchName);
            tvBranchLocation.setText(getBranchInfoBean.provinceName + getBranchInfoBean.cityName + getBranchInfoBean.countyName + getBranchInfoBean.address);
            ImageLoaders.get().loadImage(this, getBranchInfoBean.logoImg, branchLogo);
        } else {
            rlBranchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPlayAuth(List<String> imageItems, GetPlayAuthBean videoInfo) {
        // Both lists are cleared first, so a repeated call replaces the banner instead of growing
        // it. imageItems must be non-null.
        bannerUrls.clear();
        bannerItems.clear();

        if (videoInfo != null) {
            bannerUrls.add(videoInfo.coverURL);
            for (int i = 0; i < imageItems.size(); i++) {
                bannerUrls.add(imageItems.get(i));
            }
        } else {
            //下面是正常的图片轮播
            for (int i = 0; i < imageItems.size(); i++) {
                bannerUrls.add(imageItems.get(i));
            }
        }

        //先添加视频
        if (videoInfo != null) {
            CourseBannerBean video = new CourseBannerBean();
            video.fileType = 2;
            video.videoCoverUrl = videoInfo.coverURL;
            video.playAuth = videoInfo.playAuth.playAuth;
            video.videoId = videoInfo.playAuth.videoMeta.videoId;
            imageVideoPlay.setVisibility(View.VISIBLE);
            bannerItems.add(video);
        }

        //下面是正常的图片轮播
        for (int i = 0; i < imageItems.size(); i++) {
            CourseBannerBean banner = new CourseBannerBean();
            banner.pictureUrl = imageItems.get(i).toString();
            bannerItems.add(banner);
        }

        tvBannerCount.setVisibility(View.VISIBLE);
        tvBannerCount.setText("1" + "/" + bannerItems.size());
        mBanner.setAutoPlayAble(false);
        mBanner.setBannerData(bannerItems);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i("onPageScrolled=", "" + position);
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so page 1 of 3 is position 0 and shows "1/3".
                tvBannerCount.setText(position + 1 + "/" + bannerItems.size());
                // Only page 0 can hold the video, so every other page hides the play icon.
                if (position == 0) {
                    if (bannerItems.get(position).fileType == 2) {
                        imageVideoPlay.setVisibility(View.VISIBLE);
                    } else {
                        imageVideoPlay.setVisibility(View.GONE);
                    }
                } else {
                    imageVideoPlay.setVisibility(View.GONE);
                }
                Log.i("onPageSelected=", "" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showTaskRule(TaskRuleBean taskRuleBean, CourseDetailBean.TaskItemVoListBean itemBean) {
        // Opens the study page and waits for a result under request code 100. courseId always
        // comes from goodsDetail.referId, and taskType is fixed at "1".
        Intent intent = new Intent(this, CourseDetailPageActivity.class);
        if (itemBean != null) {
            intent.putExtra("studyProcess", itemBean.getStudyProcess());
            intent.putExtra("isFromHomePage", true);
            intent.putExtra("itemBean", itemBean);
        }
        intent.putExtra("courseId", goodsDetail.referId + "");
        intent.putExtra("taskType", "1");
        if (taskRuleBean != null) {
            intent.putExtra("isDraw", taskRuleBean.getIsDraw());
            intent.putExtra("isFaceRecognize", taskRuleBean.getIsCourseFaceRecognize());
            intent.putExtra("isAlertWindow", taskRuleBean.getIsAlertWindow());
            intent.putExtra("alertWindowTip", taskRuleBean.getAlertWindowTip());
            intent.putExtra("alertTime", taskRuleBean.getAlertTime());
            intent.putExtra("alertCount", taskRuleBean.getAlertCount());
            intent.putExtra("alertType", taskRuleBean.getAlertType());
            // This overwrites the item's studyProcess put earlier, because a later putExtra on the
            // same key wins. With a rule present, the pass threshold is what the study page
            // receives.
            intent.putExtra("studyProcess", taskRuleBean.getPassStudyProcess());
            intent.putExtra("isTrainTimePassed", "1");
        }
        startActivityForResult(intent, 100);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showSaasDomain(GetSaasBranchDomainBean getSaasBranchDomainBean) {
        // Picks the first entry whose pcOrH5 is 1 and ignores later matches. The locals shadow the
        // branchId field, so the field is not changed.
        if (getSaasBranchDomainBean == null || getSaasBranchDomainBean.data == null) {
            return;
        }
        String branchDomain = null;
        String branchId = null;
        for (int i = 0; i < getSaasBranchDomainBean.data.size(); i++) {
            if (getSaasBranchDomainBean.data.get(i).pcOrH5.intValue() == 1) {
                branchDomain = getSaasBranchDomainBean.data.get(i).branchDomain;
                branchId = getSaasBranchDomainBean.data.get(i).branchId;
                break;
            }
        }

        //跳转的网址为：域名/站点页面?branchId=xx
        if (!TextUtils.isEmpty(branchDomain)) {
            String SAAS_URL = "https://" + branchDomain + "/stationPage?branchId=" + branchId;

            CommWebActivity.startWithHardwareBack(this, SAAS_URL
                    , 21, BridgeSwitches.ENABLED);
        }
    }

    @Override
    public void showGoodsDetail(CourseGoodsDetailBean courseGoodsDetailBean) {
        // A null result leaves the screen exactly as it was, including any earlier detail.
        if (courseGoodsDetailBean == null) return;
        goodsDetail = courseGoodsDetailBean;
        initTopSelector();

        trainingGoodsDetail = courseGoodsDetailBean.mallTrainingGoodsDetail;
        // The answer comes back through showPlayAuth, which rebuilds the banner.
        presenter.loadPlayAuth(trainingGoodsDetail.picUrlList, trainingGoodsDetail.videoValue);
        if (!TextUtils.isEmpty(trainingGoodsDetail.name)) {
            tvCourseName.setVisibility(View.VISIBLE);
            tvCourseName.setText(trainingGoodsDetail.name);
        } else {
            tvCourseName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(trainingGoodsDetail.goodsSellingPoint)) {
            tvCourseDes.setVisibility(View.VISIBLE);
            tvCourseDes.setText(trainingGoodsDetail.goodsSellingPoint);
        } else {
            tvCourseDes.setVisibility(View.GONE);
        }

        //标签
        showLabels(courseGoodsDetailBean.labelNameList);

        // A null or zero count hides the count, its tag and the shared divider. The study-hours
        // check below can hide the divider too.
        if (courseGoodsDetailBean.videoNum != null && courseGoodsDetailBean.videoNum != 0) {
            tvVideoNum.setText(courseGoodsDetailBean.videoNum + "");
        } else {
            tvVideoNum.setVisibility(View.GONE);
            tvVideoTage.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        if (courseGoodsDetailBean.studyHoursNum != null && courseGoodsDetailBean.studyHoursNum != 0) {
            tvStudyHoursNum.setText(courseGoodsDetailBean.studyHoursNum + "");
        } else {
            tvStudyHoursNum.setVisibility(View.GONE);
            tvStudyHourTage.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        //培训周期
        if (courseGoodsDetailBean.cycleType != null) {
            int cycleTyoe = courseGoodsDetailBean.cycleType.intValue();
            switch (cycleTyoe) {
                case 1: //固定时间
                    llTrainingLayout.setVisibility(View.VISIBLE);
                    tvTraining.setText(DateUtils.format(courseGoodsDetailBean.trainingStartTime, DateUtils.inputPattern, "yyyy.MM.dd")
                            + "-" + DateUtils.format(courseGoodsDetailBean.trainingEndTime, DateUtils.inputPattern, "yyyy.MM.dd"));
                    break;
                case 2: //报名后n天有效
                    llTrainingLayout.setVisibility(View.VISIBLE);
                    tvTraining.setText("报名后" + courseGoodsDetailBean.finishDays + "天内有效");
                    break;
                case 3: //长期
                    llTrainingLayout.setVisibility(View.VISIBLE);
                    tvTraining.setText("长期有效");
                    break;
            }
        }

        //报名时间
        if (!TextUtils.isEmpty(courseGoodsDetailBean.signUpStartTime) && !TextUtils.isEmpty(courseGoodsDetailBean.signUpEndTime)) {
            llEnrollLayout.setVisibility(View.VISIBLE);
            tvEnrollTime.setText(DateUtils.format(courseGoodsDetailBean.signUpStartTime, DateUtils.inputPattern, "yyyy.MM.dd")
                    + "-" + DateUtils.format(courseGoodsDetailBean.signUpEndTime, DateUtils.inputPattern, "yyyy.MM.dd"));
        }

        if (!TextUtils.isEmpty(courseGoodsDetailBean.profession)) {
            tvJobType.setVisibility(View.VISIBLE);
            tvJobType.setText("所属职业：" + courseGoodsDetailBean.profession);
        }
        if (!TextUtils.isEmpty(courseGoodsDetailBean.skillLevel)) {
            tvJobType2.setVisibility(View.VISIBLE);
            tvJobType2.setText("技能等级：" + courseGoodsDetailBean.skillLevel);
        }
        if (!TextUtils.isEmpty(courseGoodsDetailBean.workType)) {
            tvJobType3.setVisibility(View.VISIBLE);
            tvJobType3.setText("所属工种：" + courseGoodsDetailBean.workType);
        }

        // 0 and 2 show the sale price with a currency sign, 1 shows free, 3 shows a
        // sale-to-highest range, and 4 hides the whole price block. Example: type 0 with salePrice
        // 99 and basePrice 199 shows "¥ 99" and a struck-through "原价:199". Other values leave the
        // price views untouched.
        switch (trainingGoodsDetail.priceType) {
            case 0:
            case 2:  // 售价前加¥符号,原价划线显示
                if (trainingGoodsDetail.salePrice != null) {
                    String salePrice = String.valueOf(trainingGoodsDetail.salePrice);
                    tvPrice.setText("¥ " + salePrice);
                }
                if (trainingGoodsDetail.basePrice != null) {
                    String basePrice = String.valueOf(trainingGoodsDetail.basePrice);
                    tvOldPrice.setText("原价:" + basePrice);
                    // setFlags keeps the paint's existing flags and adds the strike-through flag
                    // to them.
                    tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvOldPrice.setVisibility(View.GONE);
                }
                break;
            case 1: // 免费
                tvPrice.setText("免费");
                if (trainingGoodsDetail.basePrice != null) {
                    String basePrice = String.valueOf(trainingGoodsDetail.basePrice);
                    tvOldPrice.setText("原价:" + basePrice);
                    tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvOldPrice.setVisibility(View.GONE);
                }
                break;
            // Both ends must be non-null. Otherwise the price text keeps whatever it already held.
            case 3: // 价格区间(区间中间加'-'符号)
                if (trainingGoodsDetail.salePrice != null
                        && trainingGoodsDetail.highestSalePrice != null) {
                    String salePrice = String.valueOf(trainingGoodsDetail.salePrice);
                    String highestSalePrice = String.valueOf(trainingGoodsDetail.highestSalePrice);
                    tvPrice.setText("¥ " + salePrice + "-" + highestSalePrice);
                }
                break;
            case 4: // 不显示价格
                llPriceLayout.setVisibility(View.GONE);
                break;
        }
        // Java evaluates + left to right, so when both counts are numeric they are added before
        // the text is appended: 10 and 5 give "15人已报名".
        tvEnrollCount.setText(courseGoodsDetailBean.basicOrderNum + courseGoodsDetailBean.purchaseNo + "人已报名");
        // 课程种类(体验课,正式课)
        if (trainingGoodsDetail.courseType == 1) {
            tvCourseType.setText("正式课");
        } else if (trainingGoodsDetail.courseType == 2) {
            tvCourseType.setText("体验课");
        }

        if (trainingGoodsDetail.classAttendance != null && trainingGoodsDetail.classAttendance != 0) {
            tvCourseCount.setText(trainingGoodsDetail.classAttendance + "");
        } else {
            tvCourseCount.setText("不限");
        }

        //授课形式
        showTeachingForm(trainingGoodsDetail.teachingForm);

        // 适用对象
        showAppObjContent(trainingGoodsDetail.applicableObject);

        //课程亮点
        showHighlightsContent(trainingGoodsDetail.courseHighlights);

        // 培训目标
        showTrainObjContent(trainingGoodsDetail.learningObjectives);

        // 课程描述
        showDescContent(trainingGoodsDetail.description);

        // Enrolled users get the assessment button and the study label, which showQuickLearn may
        // later switch to the continue label.
        if (courseGoodsDetailBean.isOrder == 1) {//是报名学员
            tvCoursePhone.setVisibility(View.GONE);
            tvCourseCustomer.setVisibility(View.GONE);
            tvCourseTask.setVisibility(View.VISIBLE);
            tvOnceStudy.setText(getResources().getString(R.string.once_study));
            tvOnceStudy.setBackgroundResource(R.drawable.common_shape_corner_orange);
        } else { //没有报名学员
            tvCourseTask.setVisibility(View.GONE);

            //转化引导1(APP咨询电话),2(APP在线客服)
            List<Integer> transformList = trainingGoodsDetail.transformationGuidanceList;
            if (transformList.size() == 2) {//两个都有
                tvCoursePhone.setVisibility(View.VISIBLE);
                tvCourseCustomer.setVisibility(View.VISIBLE);
                // Logged-in users see the reserve-enroll label, which onClick routes to the
                // sign-up check and payment page. Logged-out users see the fast-apply label, which
                // routes to the login prompt.
                if (isLoggedIn2()) {
                    tvOnceStudy.setText(getResources().getString(R.string.course_reserve_enroll));
                } else {
                    //未登录
                    tvOnceStudy.setText(getResources().getString(R.string.course_fast_apply));
                }
                tvOnceStudy.setBackgroundResource(R.drawable.common_shape_blue_corner);
            } else if (transformList.contains(1)) {//客服电话
                tvCoursePhone.setVisibility(View.VISIBLE);
                tvCourseCustomer.setVisibility(View.GONE);
                tvOnceStudy.setText(getResources().getString(R.string.phon_consultation));
                tvOnceStudy.setBackgroundResource(R.drawable.common_shape_corner_orange);
            } else if (transformList.contains(2)) {//在线客服
                tvCoursePhone.setVisibility(View.GONE);
                tvCourseCustomer.setVisibility(View.GONE);
                if (isLoggedIn2()) {
                    tvOnceStudy.setText(getResources().getString(R.string.course_reserve_enroll));
                } else {
                    tvOnceStudy.setText(getResources().getString(R.string.course_fast_apply));
                }
                tvOnceStudy.setBackgroundResource(R.drawable.common_shape_blue_corner);
            }
        }
    }

    @Override
    public Object provideContent() {
        return R.layout.ac_course_detail;
    }

    /**
     * The bean must be non-null. Load-more is switched off for pages that don't fill the screen,
     * so a short list does not fire a load-more request. A null or empty list hides the grid.
     */
    @Override
    public void showCourseList(CourseListBean courseListBean) {
        List<CourseListBean.CourseItemBean> courses = courseListBean.getList();
        courseListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if (courseListBean.getList() != null && courseListBean.getList().size() > 0) {
            mCourseListRv.setVisibility(View.VISIBLE);
            courseListAdapter.setList(courses);
        } else {
            mCourseListRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIndexSelected(int index) {//目录
        // 0 shows the introduction and 1 shows the catalog. Other indices change nothing.
        switch (index) {
            case 0:
                llCourseIntro.setVisibility(View.VISIBLE);
                rvCourseList.setVisibility(View.GONE);
                break;
            case 1:
                llCourseIntro.setVisibility(View.GONE);
                rvCourseList.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showQuickLearn(CourseQuickLearnBean result) {
        // Relabels only while the button shows the study label, so it affects enrolled users only
        // and never overrides the consultation or enroll labels.
        if (result != null) {
            if (result.firstStudy) {
                if (tvOnceStudy.getText().toString().equals(getResources().getString(R.string.once_study))) {
                    tvOnceStudy.setText(getResources().getString(R.string.continue_study));
                }
            }
        }
    }

    @Override
    public void onItemEvaluate(CourseDetailBean.TaskItemVoListBean itemBean) {
        // Sends the item with its detail id and course id to the presenter.
        presenter.joinPractice(itemBean, itemBean.getDetailId(), itemBean.getCourseId());
    }

    @Override
    public void loadData(Intent intent) {
        // Runs once with the launch intent. The goods detail itself is requested in onResume, not
        // here.
        StatusBarUtil.setStatusBar(this, false, true, R.color.colorBlack);
        goodsId = intent.getStringExtra("goodsId");

        //初始化分享
        shareHelper = new ShareDialogWithCallbacks(this);

        new WeakActivityHandler(this);

        //课程列表
        courseListAdapter = new CourseListAdapter(this, R.layout.course_item_course, null, false);
        mCourseListRv.setLayoutManager(new GridLayoutManager(this, 2));
        mCourseListRv.setAdapter(courseListAdapter);


        // This screen serves as the catalog's click, item-action and task listener and as its
        // study controller. It starts with taskItems, which is null at this point.
        taskAdapter = new CourseCatalogAdapter(R.layout.common_item_store_new, taskItems, this, this, this);
        rvCourseList.setAdapter(taskAdapter);
        taskAdapter.setStudyController(this);

        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item is read from the adapter's own data. Its ids are turned into
                // strings for launch, which stacks a new detail screen on top of this one.
                CourseListBean.CourseItemBean courseItemBean = (CourseListBean.CourseItemBean) adapter.getData().get(position);
                launch(CourseDetailActivity.this, courseItemBean.getId() + "", courseItemBean.getBranchId() + "");
            }
        });
        initBanner();

        presenter.loadCourseList(goodsId, intent.getStringExtra("branchId"));
    }

    @Override
    public void showTaskItem(CourseDetailBean.TaskItemVoListBean itemBean, boolean isTrue, String message) {
        // On success, message is put into the test page URL as userPracticeId, next to the item's
        // detail and course ids and goodsDetail.referId as trainId. On failure it is shown as a
        // toast.
        if (isTrue) {
            CommWebActivity.startWithHardwareBack(this, AppHuanJingFactory.getCurrentModel().getH5Url() + "testpage?practiceId="
                    + itemBean.getDetailId() + "&userPracticeId=" + message + "&trainId"
                    + "=" + goodsDetail.referId + "&courseId=" + itemBean.getCourseId() + "&taskType=2&backType=1&backPath=/myStudy", 0x00, BridgeSwitches.ENABLED);
        } else {
            ToastUtils.show(message);
        }
    }

    @Override
    public void showResourcePlayAuth(CourseDetailBean.TaskItemVoListBean item, ResourcePlayAuth resourcePlayAuth) {
        if (resourcePlayAuth != null) {
            // -1 remains when there is no try-watch list or no entry for this item. The loop does
            // not stop at a match, so with duplicate item ids the last entry's value is used. Each
            // itemId must be non-null for equals.
            Integer tryWatchTime = -1;
            if (goodsDetail.tryWatchList != null) {
                for (CourseGoodsDetailBean.TryWatchListBean bean : goodsDetail.tryWatchList) {
                    if (bean.itemId.equals(item.getId())) {
                        tryWatchTime = bean.value;
                    }
                }
            }
            TryWatchVideoPlayActivity.launch(tryWatchTime, goodsId, CourseDetailActivity.this, resourcePlayAuth.getVideoMeta().getVideoId(), resourcePlayAuth.getVideoMeta().getCoverURL(), resourcePlayAuth.getPlayAuth(), item.getContentName());
        }
    }

    @OnClick(R.id.ivBack)
    public void onButtonClick(View v) {
        // Only the back button is bound here, and it closes the screen.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @OnClick({R.id.tvOnceStudy, R.id.tvCourseCustomer, R.id.tvCourseTask, R.id.tvCoursePhone, R.id.ivPhone, R.id.ivShare, R.id.branchLayout})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // break leaves only the switch, so trackViewOnClick at the end runs for every click,
        // including the not-logged-in branch that exits early.
        switch (v.getId()) {
            case R.id.imgBack: //返回
                finish();
                break;
            case R.id.rl_branch_layout:
                presenter.loadSaasDomain(branchId);
                break;
            case R.id.tv_course_task://考核
                presenter.loadTaskRule(goodsDetail, null);
                break;
            case R.id.tv_course_customer: //客服
                // Opens customer chat only when requireLogin returns true.
                if (requireLogin()) {
                    ChatLauncher.startChat(getString(R.string.customer_service));
                }
                break;
            case R.id.ivPhone:
            case R.id.tv_course_phone: //咨询电话
                // ACTION_DIAL opens the dialer with the number filled in. The user still has to
                // place the call.
                Uri uri = Uri.parse("tel:4000000000");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.tv_once_study: //底部大按钮
                // The label set by showGoodsDetail or showQuickLearn picks the action.
                // Reserve-enroll checks the sign-up window, then opens the payment page with
                // request code 63. Fast-apply asks for login. Phone consultation opens chat once
                // logged in. Study or continue loads the task rule with no item.
                String buttonTxt = tvOnceStudy.getText().toString();
                if (buttonTxt.equals(getResources().getString(R.string.course_reserve_enroll))) {
                    boolean isOpen = isSignUpOpen();
                    if (isOpen) {
                        String xuanfuURL = AppHuanJingFactory.getCurrentModel().getH5Url() + "gongxin_payment?goodsId=" + goodsId + "&goodsKinds=1&iswx=0";
                        CommWebActivity.startWithHardwareBack(this, xuanfuURL, 63, BridgeSwitches.ENABLED);
                    }
                } else if (buttonTxt.equals(getResources().getString(R.string.course_fast_apply))) { //未登录, 快速学习
                    requireLoginWithTip("CourseDetailActivity");
                } else if (buttonTxt.equals(getResources().getString(R.string.phon_consultation))) {
                    // 判断是否登录
                    if (!isLoggedIn2()) {
                        requireLoginWithTip("CourseDetailActivity");
                        break;
                    }
                    ChatLauncher.startChat(getString(R.string.customer_service));
                } else if (buttonTxt.equals(getResources().getString(R.string.once_study))
                        || buttonTxt.equals(getResources().getString(R.string.continue_study))) {// 马上学习 || 继续学习
                    presenter.loadTaskRule(goodsDetail, null);
                }
                break;
            case R.id.ivShare: //分享
                // Share needs the loaded training detail. Before the first detail arrives, the tap
                // does nothing beyond tracking.
                if (trainingGoodsDetail != null) {
                    shareHelper.showTitledPath(getResources().getString(R.string.courseodetail_share), trainingGoodsDetail.name, trainingGoodsDetail.goodsSellingPoint, trainingGoodsDetail.pic,
                            AppHuanJingFactory.getCurrentModel().getH5Url() + "goodsDetail?goodsId=" + goodsId + "&backName=1&goodsKind=1" + "&visit_referrer=home");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from payment or study refreshes the enrollment
        // state and the bottom button.
        presenter.loadGoodsDetail(goodsId);
    }

    @Override
    public void onItemStudy(CourseDetailBean.TaskItemVoListBean item) {

    }

    @Override
    public void onChildClick(CourseDetailBean.TaskItemVoListBean item, TextView tvItemType) {
        // Let A be that isOverType() is not "oks", and B be that the item is try-watchable while
        // isFree is not 1. If A and B hold, the trial video's play auth is loaded. Once that
        // fails, the next branch can only be reached through "oks", which loads the task rule. A
        // with no B gives the sign-up warning.
        if (!goodsDetail.isOverType().equals("oks") && item.tryWatch(goodsDetail.listItemId()) && goodsDetail.isFree != 1) {
            presenter.loadResourcePlayAuth(item);
        } else if (goodsDetail.isOverType().equals("oks") || (item.tryWatch(goodsDetail.listItemId()) && goodsDetail.isFree != 1)) {
            presenter.loadTaskRule(goodsDetail, item);
        } else {
            ToastUtils.showWarning("报名后才可以观看!");
        }
    }

    @Override
    public void onItemClick2(CourseDetailBean.TaskItemVoListBean item) {
    }

    @Override
    public void onItemPreview(CourseDetailBean.TaskItemVoListBean itemBean) {

    }

    @Override
    public void onGetFailed(String message) {

    }


    @Override
    public void onItemAction(View v, CourseDetailBean.TaskItemVoListBean entity) {

    }

    @Override
    public void onItemChildAction(View v, int openState, int studyProcess, CourseDetailBean.TaskItemVoListBean item) {
        // Allowed when isOverType() is "oks" or the item is try-watchable while isFree is not 1.
        // Type 3 opens the exam detail page and type 6 opens the form page, both keyed by
        // goodsDetail.referId and the item's contentId. Other types do nothing.
        if (goodsDetail.isOverType().equals("oks") || (item.tryWatch(goodsDetail.listItemId()) && goodsDetail.isFree != 1)) {
            if (item.getType() == 3) {
                CommWebActivity.startWithHardwareBack(this, AppHuanJingFactory.getCurrentModel().getH5Url() + "examlistDetails?trainId=" + goodsDetail.referId
                        + "&contentId=" + item.getContentId() + "&trainItemExamId=" + item.getContentId() + "&type=2&backType=1&backPath=/myStudy", 0x00, BridgeSwitches.ENABLED);
            } else if (item.getType() == 6) {
                CommWebActivity.startWithHardwareBack(this, AppHuanJingFactory.getCurrentModel().getH5Url() + "learning/formPage?typeId=" + goodsDetail.referId
                        + "&wjId=" + item.getContentId()
                        + "&type=2", 0x00, BridgeSwitches.ENABLED);
            }
        } else {
            ToastUtils.showWarning("报名后才可以学习!");
        }
    }


    //授课形式 1线下面授  2线上录播  其他线上直播
    public final void showTeachingForm(List<Integer> teachingForm) {
        // INVISIBLE rather than GONE, so the row keeps its space in the layout.
        if (teachingForm == null || teachingForm.size() == 0) {
            rlCoureseFormatLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // Each code maps as 1 to offline, 2 to recorded and anything else to live. Example: [2, 5]
        // sets "线上录播" then "线上直播". More than three entries set no text.
        if (teachingForm.size() == 1) {
            tvCourseFormat1.setText(teachingForm.get(0) == 1 ? "线下面授" : teachingForm.get(0) == 2 ? "线上录播" : "线上直播");
        } else if (teachingForm.size() == 2) {
            tvCourseFormat1.setText(teachingForm.get(0) == 1 ? "线下面授" : teachingForm.get(0) == 2 ? "线上录播" : "线上直播");
            tvCourseFormat2.setText(teachingForm.get(1) == 1 ? "线下面授" : teachingForm.get(1) == 2 ? "线上录播" : "线上直播");
        } else if (teachingForm.size() == 3) {
            tvCourseFormat1.setText(teachingForm.get(0) == 1 ? "线下面授" : teachingForm.get(0) == 2 ? "线上录播" : "线上直播");
            tvCourseFormat2.setText(teachingForm.get(1) == 1 ? "线下面授" : teachingForm.get(1) == 2 ? "线上录播" : "线上直播");
            tvCourseFormat3.setText(teachingForm.get(2) == 1 ? "线下面授" : teachingForm.get(2) == 2 ? "线上录播" : "线上直播");
        }
    }

    /**
     * 初始化轮播导航栏
     */
    public final void initBanner() {
        // A tap opens the player only for a video entry with a cover URL. Image taps are ignored.
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                new ArrayList<>();
                CourseBannerBean courseBannerBean = (CourseBannerBean) model;
                if (courseBannerBean.fileType == 2 && !TextUtils.isEmpty(courseBannerBean.videoCoverUrl)) {
                    VideoPlayActivity.startWithAuth(CourseDetailActivity.this,
                            courseBannerBean.videoId,
                            courseBannerBean.videoCoverUrl,
                            courseBannerBean.playAuth, " ");
                }
            }
        });
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                LogUtils.logDebug("loadBanner position = " + position);
                CourseBannerBean courseBannerBean = ((CourseBannerBean) model);
                // Video entries show their cover and image entries their picture, with a default
                // banner image as the placeholder.
                String coverUrl = courseBannerBean.fileType == 2 ? courseBannerBean.videoCoverUrl : courseBannerBean.pictureUrl;
                ImageLoaders.get().loadWithPlaceholder(CourseDetailActivity.this, coverUrl, (ImageView) view, 8, R.mipmap.img_video_default_banner);
            }
        });
        mBanner.setBannerPlaceholderImg(R.mipmap.img_video_default_banner, ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    public void showCourseDetail(CourseDetailBean courseDetailBean) {
        // A null result keeps the previous list. The adapter gets goodsDetail before the new list
        // is set, and the call is skipped if the adapter is not built yet.
        if (courseDetailBean != null) {
            taskItems = courseDetailBean.getTaskItemVoList();
            if (taskAdapter != null) {
                taskAdapter.setGoodsDetail(goodsDetail);
                taskAdapter.setList(taskItems);
            }
        }
    }

    public final void initTopSelector() {
        // The introduction tab is always first. The video tab is added only when goodsType is 2,
        // and position 0 is selected by default.
        List<String> tabs = new ArrayList<>();
        tabs.add(getResources().getString(R.string.course_des));
        if (goodsDetail != null && goodsDetail.goodsType != null && goodsDetail.goodsType == 2) {
            tabs.add(getResources().getString(R.string.course_video));
        }
        topSelector.addTabs(tabs);
        topSelector.setOnTabSelectListener(this);
        topSelector.setDefaultSelectedPosition(0);//默认选中0
    }

    public class WeakActivityHandler extends Handler {

        public WeakActivityHandler(CourseDetailActivity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
        }
    }
}
