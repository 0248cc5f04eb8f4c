/*
 * Shows a course catalog in a RecyclerView: each top-level entry is one row, and when it is
 * expanded its nested entries are built as plain views inside a LinearLayout within that row.
 * convert fills the row header (label, lock, arrow, type-specific text). If the entry's
 * showChildren flag is set, convert clears the container and calls addChildItems. addChildItems
 * walks the child tree depth-first, assigns catalogLevel, and has addItemView inflate and append
 * one view per node. Leaf nodes (nonzero courseType) get a course row whose click moves the
 * highlight and dispatches by type to actionListener or presenter. Directory nodes get a title row
 * that expands or collapses by toggling the visibility of the views after it in the same
 * container. The fields selectedItem/selectedView, selectedItemId, lastAccessibleItem and
 * lastCourseItem belong to the whole adapter, not to one row, and are rewritten while views are
 * built, so their values depend on the order rows are bound.
 */
package course.catalog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvonix.lib.applet.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.bean.CourseDetailBean;

import app.storage.PrefsCache;
import app.util.DateUtils;
import app.util.DateUtils2;
import app.view.ItemActionListener;
import f.u.c.d.l.course.TaskItemListener;
import f.u.c.popup.ToastPopup;

import java.util.List;

/**
 * 课程目录适配器
 */

public class CourseCatalogAdapter extends BaseQuickAdapter<CourseDetailBean.TaskItemVoListBean, BaseViewHolder> {

    /**
     * Used to inflate every nested child view and to resolve colors and strings; the constructor
     * passes the same context to ToastPopup.
     */
    public Context context;

    /**
     * 内容类型图标集合
     */
    public int[] typeIconRes = new int[]{
            0,
            R.drawable.ic_class_video,
            R.drawable.ic_test_list,
            R.drawable.ic_live_list,
            R.drawable.ic_practise_list,
            0,
            R.drawable.ic_live_list,
            0,
        0,R.drawable.ic_offline_analysis,R.drawable.ic_group_study,0,0
    };

    /**
     * 任务类型名
     */
    public String[] typeNames = {
            "",
            "课程", "考试", "直播", "实训", "表单", "练习", "线下实训"
    };

    /**
     * Receives clicks on leaf rows of types 1, 2, 3, 4 and 6. The whole type dispatch, including
     * the presenter branches, sits inside a null check on this field, so with no listener a leaf
     * click only moves the highlight.
     */
    public CatalogActionListener actionListener;

    /**
     * 当前选中的项的视图＆内容数据
     */
    public View selectedView;
    /**
     * Paired with selectedView: when another leaf is clicked, the previous pair's flag, status
     * text and background are reset through these two references. Both are also set during binding
     * when a leaf matches selectedItemId or the stored lastPlayItemId.
     */
    public CourseDetailBean.TaskItemVoListBean selectedItem;

    /**
     * 最近未锁的内容项
     */
    public CourseDetailBean.TaskItemVoListBean lastAccessibleItem;

    /**
     * 最后一节课
     */
    public CourseDetailBean.TaskItemVoListBean lastCourseItem;

    /**
     * 目录项点击事件
     */
    public ItemActionListener<CourseDetailBean.TaskItemVoListBean> itemClickListener;

    /**
     * 选中项目的id
     */
    public int selectedItemId;

    /**
     * 为true时，签到/学习项只提示无权限
     */
    public boolean isRestricted;

    /**
     * 控制是否自动选中即将学习的任务项
     */
    public boolean autoSelect = true;

    /**
     * Assigned through setPresenter and used only for leaf types 10, 11 and 12; it must be set
     * before such a row can be clicked.
     */
    public TaskItemListener presenter;
    /**
     * Created once in the constructor; shows the lock message and the permission or entrance
     * notices from leaf clicks.
     */
    public ToastPopup toast;

    public CourseCatalogAdapter(int layoutResId, List<CourseDetailBean.TaskItemVoListBean> data,
                                Context context, ItemActionListener<CourseDetailBean.TaskItemVoListBean> itemClickListener,
                                CatalogActionListener actionListener) {
        // BaseQuickAdapter keeps the list and the row layout used for the top-level rows that
        // convert binds.
        super(layoutResId, data);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.actionListener = actionListener;
        toast = new ToastPopup(context);
        // Registers this id so BaseQuickAdapter routes its clicks to the adapter's child-click
        // listener instead of the row click.
        addChildClickViewIds(R.id.tv_chapter_action);
    }


    /**
     * 添加子项
     */
    public final void addChildItems(int position, CourseDetailBean.TaskItemVoListBean item, LinearLayout detailContainer) {
        // A null item or a null or empty child list adds nothing, which also ends the recursion.
        if (item != null && item.getChildItemList() != null
                && item.getChildItemList().size() != 0) {
            for (CourseDetailBean.TaskItemVoListBean childItem : item.getChildItemList()) {

                // Each child is one level below its parent. convert sets the root to 1, so direct
                // children are 2, grandchildren 3, and so on; addItemView turns this level into
                // the left margin.
                childItem.setCatalogLevel(item.getCatalogLevel() + 1);
                // lastCourseItem follows traversal order, so after the walk it holds the last leaf
                // (nonzero courseType) met in pre-order.
                if (childItem.getCourseType() != null && childItem.getCourseType() != 0) {
                    lastCourseItem = childItem;
                }
                // Views are appended in pre-order, so container order matches tree order. The
                // expand and collapse handlers rely on this by working with child indexes.
                addItemView(position, childItem, detailContainer);
                List<CourseDetailBean.TaskItemVoListBean> childList = childItem.getChildItemList();
                // Grandchildren are added here, and the recursive call on each grandchild
                // continues below them. Example: root level 1, child level 2, sub-item level 3,
                // and the sub-item's own children reach level 4 through the recursive call.
                if (childList != null && childList.size() > 0) {
                    for (CourseDetailBean.TaskItemVoListBean subItem : childList) {
                        subItem.setCatalogLevel(childItem.getCatalogLevel() + 1);
                        if (subItem.getCourseType() != null && subItem.getCourseType() != 0) {

                            lastCourseItem = subItem;
                        }
                        addItemView(position, subItem, detailContainer);
                        // The recursion starts at subItem, so its children are added after
                        // subItem's view and before the next sibling's view.
                        addChildItems(position, subItem, detailContainer);
                    }
                }
            }
        }
    }

    /**
     *
     * @param position 对应RecyclerView的position
     */
    @SuppressLint("SetTextI18n")
    public final void addItemView(int position, CourseDetailBean.TaskItemVoListBean item, LinearLayout detailContainer) {

        /*
         * 目录为末级时，添加课程/考试项
         * */

        if (item.getCourseType() != null && item.getCourseType() != 0) {
            // Finds the last unlocked leaf before the first locked one. Trace with leaves A
            // (unlocked), B (unlocked), C (locked): at A the field is null, so it becomes A. At B
            // the third branch replaces it with B. At C the first branch flags B with
            // setLastUnLock(true). After that every branch fails, so later leaves leave B
            // unchanged.
            if (lastAccessibleItem != null && !lastAccessibleItem.getIsLocked()
                    && item.getIsLocked() && !lastAccessibleItem.isLastUnLock()) {
                /*
                 * 记录最后一门未锁的课程
                 * */
                lastAccessibleItem.setLastUnLock(true);
            } else if (lastAccessibleItem == null) {
                // The first leaf seen becomes the candidate, whether it is locked or not.
                lastAccessibleItem = item;
            } else if (!lastAccessibleItem.isLastUnLock()) {
                // Keeps moving the candidate forward until an item has been flagged as the last
                // unlocked one.
                lastAccessibleItem = item;
            }
        }

        // A null courseType is treated as 0, meaning a directory node rather than a leaf.
        int type;
        if (item.getCourseType() != null) {
            type = item.getCourseType();
        } else {
            type = 0;
        }

        // Read after addChildItems set it; it is used only for the directory indentation below.
        int level = item.getCatalogLevel();
        // Stays null for leaf rows, so the margin computed at the end is applied only to directory
        // rows.
        RelativeLayout layout = null;
        View itemView;

        // Leaf row: a course, exam or other content item with its own click action.
        if (type != 0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_course_title, detailContainer, false);
            itemView.findViewById(R.id.detailrightviewpoint2);
            // The click handler reads the bean back from this tag instead of capturing item.
            itemView.setTag(item);

            // A null studyInfo changes three things below: the rate text, whether auto-select
            // applies, and the fallback highlight of the last played item.
            CourseDetailBean.TaskItemVoListBean.StudyInfo studyInfo = item.getStudyInfo();

            /*
             * 考试/课程的学习进度或考试状态
             * */

            TextView status = itemView.findViewById(R.id.item_title_content_tvLearningStatusValue);
            ImageView iconView = itemView.findViewById(R.id.item_title_content_icon_sign_imageview);
            // The icon array is indexed directly by courseType and has 13 entries, so courseType
            // must be 0 to 12; indexes without an icon hold 0.
            iconView.setImageResource(typeIconRes[type]);
            TextView titleView = itemView.findViewById(R.id.item_course_title_content_textview);
            titleView.setText(item.getContentName());
            TextView tvProgress = itemView.findViewById(R.id.item_course_title_content_tvProgressValue);
            ImageView lockIcon = itemView.findViewById(R.id.item_course_title_content_lock_imageview);
            // Empty when there is no study info; otherwise the learn rate plus a percent sign,
            // e.g. 40 becomes "40%".
            String rate = studyInfo == null ? "" : item.getStudyInfo().getLearnRate() + "%";
            switch (type) {
                case 1:
                case 2:
                    // Types 1 and 2 combine progress and duration. The duration string is parsed
                    // as a long and formatted by DateUtils2; with no study info the progress part
                    // after the dot is empty.
                    tvProgress.setText("进度·" + rate + " | 时长·" + DateUtils2.formatDuration(Long.parseLong(item.getDuration())));
                    tvProgress.setVisibility(View.VISIBLE);
                    break;

                default://其他，显示学习进度
                    // Other types show only the percentage, and only when study info exists;
                    // otherwise the view keeps its inflated visibility.
                    if (!TextUtils.isEmpty(rate)) {
                        tvProgress.setText(rate);
                        tvProgress.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // 已锁定状态，标识点亮已锁
            if (item.getIsLocked()) {
                // Locked rows hide the status text and grey out the title; unlocked rows show the
                // status and use the darker title color.
                lockIcon.setVisibility(View.VISIBLE);

                status.setVisibility(View.GONE);
                titleView.setTextColor(context.getResources().getColor(R.color.color_CDCDCD));
            } else {
                lockIcon.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                titleView.setTextColor(context.getResources().getColor(R.color.color_666666));
            }

            // With autoSelect on, a row with no study info or whose id equals selectedItemId
            // enters this branch, but only an id match highlights it. All other rows, or every row
            // when autoSelect is off, fall to the remembered last-played check.
            if (autoSelect && (studyInfo == null
                    || item.getId() == selectedItemId)) {
                // The id is compared with the int field, so the value is unboxed here.
                if (item.getId() == selectedItemId) {
                    String currentStudy = getContext().getString(R.string.current_study);
                    itemView.setBackgroundResource(R.drawable.over_corner_s_shadow);
                    selectedView = itemView;
                    selectedItem = item;
                    status.setText(currentStudy);
                }
            } else {                                //记录最后一次学习的课程
                // The id of the last played item is read from the shared preference cache.
                Integer last = PrefsCache.getInstance().getInt("lastPlayItemId");
                if (studyInfo != null && item.getId().equals(last)) {

                    // A selectedItemId of 0 or less means nothing was chosen explicitly, so the
                    // remembered last-played item becomes the highlighted one and is written back
                    // as the last course play info.
                    if (selectedItemId <= 0) {
                        String currentStudy = getContext().getString(R.string.current_study);
                        itemView.setBackgroundResource(R.drawable.over_corner_s_shadow);
                        item.setCurrentSelectedItem(true);
                        selectedView = itemView;
                        selectedItem = item;
                        status.setText(currentStudy);
                        PrefsCache.getInstance().setLastCoursePlayInfo(item);
                    }
                }
            }

            // 没有学习信息时，也把上次播放的内容标为当前学习
            if (studyInfo == null) {
                // Runs regardless of autoSelect. A leaf with no study info that matches the stored
                // last-played id is highlighted as well, and because the selection fields are
                // shared, a later matching row replaces an earlier one.
                Integer last = PrefsCache.getInstance().getInt("lastPlayItemId");
                if (item.getId().equals(last)) {

                    String currentStudy = getContext().getString(R.string.current_study);
                    itemView.setBackgroundResource(R.drawable.over_corner_s_shadow);
                    item.setCurrentSelectedItem(true);
                    selectedView = itemView;
                    selectedItem = item;
                    status.setText(currentStudy);
                }
            }


                // Final copies let the lambda use the view and the type.
                final View view = itemView;
                final int typeId = type;
                itemView.setOnClickListener(v -> {
                    CourseDetailBean.TaskItemVoListBean dataBean = ((CourseDetailBean.TaskItemVoListBean) v.getTag());

                    // A locked row only shows the unlock threshold from lockCourseRate, records
                    // the click and returns, so the selection does not change.
                    if (dataBean.getIsLocked()) {
                        toast.showMessage(getLockedMessage(dataBean.getLockCourseRate()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Un-highlights the previous selection: clears its flag, blanks its status
                    // text and restores the non-selected background.
                    if (selectedItem != null && selectedItem != dataBean) {
                        selectedItem.setCurrentSelectedItem(false);
                        TextView studyStatus = selectedView.findViewById(R.id.item_title_content_tvLearningStatusValue);
                        studyStatus.setText("");
                        CourseDetailBean.TaskItemVoListBean.StudyInfo selectedStudyInfo = selectedItem.getStudyInfo();
                        if (selectedStudyInfo == null) {
                            selectedStudyInfo = new CourseDetailBean.TaskItemVoListBean.StudyInfo();
                        }
                        selectedStudyInfo.setLastPlay(false);
                        selectedView.setBackgroundResource(R.drawable.over_corner_n_shadow);
                    }
                    // The clicked bean becomes the selection. Storing its id in selectedItemId
                    // lets a later convert pass highlight it again through the id check above.
                    dataBean.setCurrentSelectedItem(true);
                    selectedItem = dataBean;
                    selectedView = view;

                    selectedItemId = dataBean.getId();

                    if (actionListener != null) {
                        // The last leaf of the most recently built tree gets a different selected
                        // background from other leaves.
                        if (lastCourseItem != null && selectedItem != null) {
                            if (selectedItem.getId().equals(lastCourseItem.getId())) {
                                view.setBackgroundResource(R.drawable.true_corner_s_shadow);
                            } else {
                                view.setBackgroundResource(R.drawable.over_corner_s_shadow);

                            }
                        }
                        // Types 1, 2, 3, 4 and 6 go to actionListener together with the row's
                        // status view. Types 10, 11 and 12 go to the presenter. Any other type
                        // only moves the highlight.
                        switch (typeId) {

                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 6:
                                actionListener.onActionClick(selectedItem, status);
                                break;
                            // Type 10 is handed to the presenter for evaluation.
                            case 10:
                                int detailId = dataBean.getDetailId();
                                presenter.onItemEvaluate(selectedItem);
                                break;
                            // Type 11 always calls onItemStudy first, even when isRestricted is
                            // set. After that it either shows the no-permission notice or opens
                            // the preview.
                            case 11:
                                int signDetailId = dataBean.getDetailId();
                                presenter.onItemStudy(selectedItem);
                                if (isRestricted) {
                                    toast.showMessage(context.getResources()
                                            .getString(R.string.noPermissionDrawAttendance));
                                } else {
                                    presenter.onItemPreview(selectedItem);
                                }
                                break;
                            // Type 12 also calls onItemStudy first. It never opens a preview and
                            // always ends with one of two notices, depending on isRestricted.
                            case 12:
                                presenter.onItemStudy(selectedItem);
                                if (isRestricted) {
                                    toast.showMessage(context.getResources()
                                            .getString(R.string.noPermissionDrawAttendance));
                                } else {
                                    toast.showMessage(context.getString(R.string.toast_student_course_black_no_entrance));
                                }
                                break;

                        }
                    }
                    // Every click that gets past the lock check is recorded by the click-tracking
                    // helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        } else /* 目录层 */ { // 目录及作业项;
            // Directory row. layout is the title area that takes the click and, later, the
            // indentation margin.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_view_title, detailContainer, false);
            layout = itemView.findViewById(R.id.view_title_relative_layout);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.item_title_content_relative);
            final TextView typeLabel = itemView.findViewById(R.id.item_title_content_fbur_tvExperTag);
            TextView tvType = itemView.findViewById(R.id.item_title_content_icon_sign_imageview);
            LinearLayout tvStudyProcess = itemView.findViewById(R.id.item_titlea_llLearningProgress);
            final TextView tvStudyProcessValue = itemView.findViewById(R.id.item_title_content_tvProgressValue);
            final View pointView = itemView.findViewById(R.id.item_title_content_point_view);
            final TextView tvStartTest = itemView.findViewById(R.id.item_title_content_two2_textview);
            final TextView tvTime = itemView.findViewById(R.id.text_textview_one2);
            final TextView txtCourseContentType = itemView.findViewById(R.id.item_title_content_txtCourseContentTag2);
            final TextView tvExamTest = itemView.findViewById(R.id.item_title_content_three2_textview);
            final View dov = itemView.findViewById(R.id.detailrightviewpoint2);
            // Clicks on this view go to itemClickListener.onItemAction with this node's bean.
            tvExamTest.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(final View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemAction(v, item);
                    }
                    //神策埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            TextView title = itemView.findViewById(R.id.item_course_title_content_textview);
            final ImageView btnArrow = itemView.findViewById(R.id.ibtn_arrow);


            // Stage entries (type 1) show the stage name; every other type, including null, shows
            // the content name.
            if (item.getType() != null && item.getType() == 1) {
                title.setText(item.getStageName());
            } else {
                title.setText(item.getContentName());
            }

            // Both views are tagged. The expand handler reads the tag of the next sibling view in
            // the container to decide how much to reveal.
            layout.setTag(item);
            itemView.setTag(item);





            // The label uses typeNames[type - 1]. Only types 2 to 8 fall inside the 8-entry array;
            // e.g. type 3 reads typeNames[2].
            if (item.getType() != null && item.getType() != 1) {
                typeLabel.setVisibility(View.VISIBLE);
                pointView.setVisibility(View.GONE);

                typeLabel.setText(typeNames[item.getType() - 1]);

                switch (item.getType()) {
                    case 1://目录
                    case 7://练习
                    case 8://线下实训
                        tvStudyProcess.setVisibility(View.GONE);
                        tvStartTest.setVisibility(View.GONE);
                        txtCourseContentType.setVisibility(View.GONE);
                        tvTime.setVisibility(View.GONE);

                        break;
                    case 2://课程
                        // Course: shows study progress, with null counted as 0; e.g. 75 is shown
                        // as " 75% ".
                        tvStudyProcess.setVisibility(View.VISIBLE);
                        tvStartTest.setVisibility(View.GONE);
                        txtCourseContentType.setVisibility(View.GONE);
                        tvTime.setVisibility(View.GONE);
                        Integer studyProcess = item.getStudyProcess() == null ? 0 : item.getStudyProcess();
                        tvStudyProcessValue.setText(" " + studyProcess + "% ");
                        break;
                    case 3:// 考试
                        tvStudyProcess.setVisibility(View.GONE);
                        tvTime.setVisibility(View.VISIBLE);
                        txtCourseContentType.setVisibility(View.GONE);
                        // A null lock flag counts as unlocked, so the exam entry label appears
                        // unless the item is explicitly locked.
                        if ((item.getIsLocked() == null || !item.getIsLocked())) {
                            tvStartTest.setVisibility(View.VISIBLE);
                            tvStartTest.setText("进入考试");

                        }
                        // A limit-time value of 1 shows the raw start and end strings joined by a
                        // tilde; any other value shows the long-term label.
                        if (item.getIsLimitTime() != null && item.getIsLimitTime() == 1) {
                            tvTime.setText(item.getContentStartTime() + " ~ " + item.getContentEndTime());
                        } else {
                            tvTime.setText("长期有效");
                        }
                        break;
                    case 6:// 表单
                        tvTime.setVisibility(View.VISIBLE);
                        txtCourseContentType.setVisibility(View.GONE);
                        // A nonzero submitStatus means the form is filled in; null or 0 means not
                        // filled.
                        if (item.getSubmitStatus() != null && item.getSubmitStatus() != 0) {
                            tvTime.setText("已填写");
                        } else {
                            tvTime.setText("未填写");
                        }
                        break;
                    case 4://直播
                        // A live item with either time missing leaves the time views as they were
                        // inflated.
                        if (TextUtils.isEmpty(item.getContentStartTime()) || TextUtils.isEmpty(item.getContentEndTime())) {
                            break;
                        }
                        tvTime.setVisibility(View.VISIBLE);
                        txtCourseContentType.setVisibility(View.VISIBLE);
                        tvStartTest.setVisibility(View.GONE);

                        // Both times are reformatted to "yyyy.MM.dd HH:mm" through DateUtils
                        // before being joined.
                        String startTimeStr = DateUtils.format(item.getContentStartTime(), DateUtils.LOCALE, "yyyy.MM.dd HH:mm");
                        String endTimeStr = DateUtils.format(item.getContentEndTime(), DateUtils.LOCALE, "yyyy.MM.dd HH:mm");
                        String date = startTimeStr + " ~ " + endTimeStr;
                        tvTime.setText(date);

                        break;
                    default:
                        break;
                }
            }else {
                // Null type and type 1 show the point marker instead of a type label.
                typeLabel.setVisibility(View.GONE);
                pointView.setVisibility(View.VISIBLE);
            }

            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(final View v) {
                    // This row's index in the shared container. Every view at a later index is
                    // treated as a candidate child of this row.
                    final int childClickPos = getChildIndex(itemView, detailContainer);
                    // Collapsing hides every view after this row to the end of the container, not
                    // only this node's own descendants.
                    if (item.isShowChildren()) {
                        item.setShowChildren(false);
                        btnArrow.setBackgroundResource(R.drawable.left_corner_x_shadow);
                        for (int i = childClickPos + 1; i < detailContainer.getChildCount();
                             i++) {
                            View view = detailContainer.getChildAt(i);
                            view.setVisibility(View.GONE);
                        }
                    } else {
                        // Expanding looks at the next view. If it is a directory node, only that
                        // one view is revealed. If it is a leaf, every later view is revealed.
                        // Example: order D1, L1, L2, D2 — clicking D1 finds L1 and shows L1, L2
                        // and D2.
                        item.setShowChildren(true);
                        dov.setVisibility(View.VISIBLE);
                        btnArrow.setBackgroundResource(R.drawable.left_corner_s_shadow);
                        View view = detailContainer.getChildAt(childClickPos + 1);
                        if (view != null) {
                            // Every view appended by addItemView carries its bean as a tag, so
                            // this cast finds the next node's data.
                            CourseDetailBean.TaskItemVoListBean dataBean = ((CourseDetailBean.TaskItemVoListBean) view.getTag());
                            if (dataBean.getCourseType() == null || dataBean.getCourseType() == 0) {
                                detailContainer.getChildAt(
                                        childClickPos + 1).setVisibility(View.VISIBLE);
                                dov.setVisibility(View.VISIBLE);
                            } else {
                                // 下一项是课程项时，展开后面的所有项
                                for (int i = childClickPos + 1; i < detailContainer.getChildCount(); i++) {
                                    detailContainer.getChildAt(i).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Rows with a null type show tvType with its border and the point marker, in 14sp
            // text; typed rows hide both and use 15sp.
            if (item.getType() == null) {
                tvType.setBackgroundResource(R.drawable.learn_border);
                tvType.setVisibility(View.VISIBLE);
                pointView.setVisibility(View.VISIBLE);
                title.setTextSize(14);
            } else {
                pointView.setVisibility(View.GONE);
                tvType.setVisibility(View.GONE);
                title.setTextSize(15);
            }
            // A null type with a homework name turns the row into a homework entry: a leading
            // icon, the homework name, no arrow, and a click handler that replaces the expand
            // handler set above.
            if (item.getType() == null && !TextUtils.isEmpty(item.getHomeworkName())) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_offline_analysis);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                title.setCompoundDrawables(drawable, null, null, null);
                title.setText(item.getHomeworkName());
                btnArrow.setVisibility(View.GONE);
                tvType.setVisibility(View.GONE);
                layout.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(final View v) {
                        if (itemClickListener != null) {
                            // Forwards the clicked area, this node's level and the adapter
                            // position received from convert.
                            itemClickListener.onItemChildAction(relativeLayout, item.getCatalogLevel(), position, item);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            ImageView lockedIcon = itemView.findViewById(R.id.detailivtwo_imageview);
            // The lock icon and the title color follow the lock flag, overriding the title text
            // color set earlier.
            if (item.getIsLocked()) {
                lockedIcon.setVisibility(View.VISIBLE);
                title.setTextColor(context.getResources().getColor(R.color.color_CDCDCD));
            } else {
                lockedIcon.setVisibility(View.GONE);
                title.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }   /* 目录层 */

        //处理缩进
        if (type == 1) {
            level -= 1;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only directory rows are indented: 20 + (level - 2) * 20 pixels, so level 2 gets 20,
        // level 3 gets 40 and level 4 gets 60.
        if (type == 0) {
            //往后缩进，依赖与传入的level
            layoutParams.setMargins(20 + (level - 2) * 20, 0, 0, 0);
        }
        // Leaf rows have no layout here, so they keep the layout parameters they were inflated
        // with.
        if (null != layout) {
            layout.setLayoutParams(layoutParams);
        }
        // Always appended at the end, which keeps the container in traversal order.
        detailContainer.addView(itemView);
    }


    /**
     * BaseQuickAdapter calls this to bind each top-level row; the nested views are rebuilt here
     * whenever the row is in its expanded state.
     */
    @Override
    public void convert(BaseViewHolder helper, CourseDetailBean.TaskItemVoListBean item) {
        if (item == null) {
            return;
        }

        // Entries with a null child list return before any view is touched.
        if (item.getChildItemList() == null) {
            return;
        }
        RelativeLayout itemLayout = helper.getView(R.id.item_upper);
        LinearLayout detailContainer = helper.getView(R.id.item_sub_detail);
        final TextView txtCourseContentType = helper.getView(R.id.item_title_content_txtCourseContentTag2);
        final TextView tvTime = helper.getView(R.id.text_textview_one2);
        final TextView tvStartTest = helper.getView(R.id.item_title_content_two2_textview);
        final TextView tvExamTest = helper.getView(R.id.item_title_content_three2_textview);

        final TextView tvStudyProcessValue = helper.getView(R.id.item_title_content_tvProgressValue);
        final LinearLayout tvStudyProcess = helper.getView(R.id.item_titlea_llLearningProgress);
        final ImageView btnArrow = helper.getView(R.id.ibtn_arrow);
        final TextView typeLabel = helper.getView(R.id.item_title_content_icon_sign_imageview);
        final View pointView = helper.getView(R.id.item_upper_point_view);

        ImageView iv = helper.getView(R.id.item_upper_lock_imageview);


        // A locked entry shows its lock icon. The arrow visibility set here is overridden a few
        // lines below by the child-count check.
        if (item.getIsLocked()) {
            iv.setVisibility(View.VISIBLE);
            btnArrow.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.GONE);
            btnArrow.setVisibility(View.VISIBLE);
        }

        // Same label rule as directory rows: the type name for types other than 1, the point
        // marker otherwise.
        if (item.getType() != null && item.getType() != 1) {
            typeLabel.setVisibility(View.VISIBLE);
            pointView.setVisibility(View.GONE);
            typeLabel.setText(typeNames[item.getType() - 1]);
        } else {
            typeLabel.setVisibility(View.GONE);
            pointView.setVisibility(View.VISIBLE);
        }


        RelativeLayout relativeLayout = helper.getView(R.id.item_title_content_relative);

        // A null type shows the content name and falls to the default branch of the switch.
        if (item.getType() != null && item.getType() == 1) {
            helper.setText(R.id.item_upper_title_textview, item.getStageName());
        } else {
            helper.setText(R.id.item_upper_title_textview, item.getContentName());
        }

        // A null type is mapped to 0, which falls to the default branch and leaves those views
        // unchanged.
        switch (item.getType() == null ? 0 : item.getType()) {
            case 1: //目录
            case 7: //练习
            case 8: //线下实训
                tvStudyProcess.setVisibility(View.GONE);
                tvStartTest.setVisibility(View.GONE);
                txtCourseContentType.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                break;
            case 2://课程
                tvStudyProcess.setVisibility(View.VISIBLE);
                tvStartTest.setVisibility(View.GONE);
                txtCourseContentType.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                Integer studyProcess = item.getStudyProcess() == null ? 0 : item.getStudyProcess();
                tvStudyProcessValue.setText(" " + studyProcess + "% ");
                break;
            case 3:// 考试
                tvStudyProcess.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                txtCourseContentType.setVisibility(View.GONE);
                if ((item.getIsLocked() == null || !item.getIsLocked())) {
                    tvStartTest.setVisibility(View.VISIBLE);
                    tvStartTest.setText("进入考试");
                }
                if (item.getIsLimitTime() != null && item.getIsLimitTime() == 1) {
                    tvTime.setText(item.getContentStartTime() + " ~ " + item.getContentEndTime());
                } else {
                    tvTime.setText("长期有效");
                }
                break;
            case 6:// 表单
                tvTime.setVisibility(View.VISIBLE);
                txtCourseContentType.setVisibility(View.GONE);
                if (item.getSubmitStatus() != null && item.getSubmitStatus() != 0) {
                    tvTime.setText("已填写");
                } else {
                    tvTime.setText("未填写");
                }
                break;
            case 4://直播
                if (TextUtils.isEmpty(item.getContentStartTime()) || TextUtils.isEmpty(item.getContentEndTime())) {
                    break;
                }
                tvTime.setVisibility(View.VISIBLE);
                txtCourseContentType.setVisibility(View.VISIBLE);
                tvStartTest.setVisibility(View.GONE);

                String startTimeStr = DateUtils.format(item.getContentStartTime(), DateUtils.LOCALE, "yyyy.MM.dd HH:mm");
                String endTimeStr = DateUtils.format(item.getContentEndTime(), DateUtils.LOCALE, "yyyy.MM.dd HH:mm");
                String date = startTimeStr + " ~ " + endTimeStr;
                tvTime.setText(date);

                break;
            default:
                break;
        }
        // The arrow is shown exactly when the entry has at least one child.
        if (item.getChildItemList().size() > 0) {

            btnArrow.setVisibility(View.VISIBLE);
        } else {
            btnArrow.setVisibility(View.GONE);
        }

        // An expanded entry has its children rebuilt from scratch on every bind. The container is
        // emptied, the root level is reset to 1, and lastCourseItem is cleared so it ends pointing
        // at this row's last leaf.
        if (item.isShowChildren()) {
            btnArrow.setBackgroundResource(R.drawable.left_corner_s_shadow);
            detailContainer.setVisibility(View.VISIBLE);
            detailContainer.removeAllViews();
            helper.getView(R.id.detailrightviewpoint).setVisibility(View.VISIBLE);
            item.setCatalogLevel(1);
            lastCourseItem = null;
            addChildItems(helper.getAdapterPosition(), item, detailContainer);
        } else {
            helper.getView(R.id.detailrightviewpoint).setVisibility(View.GONE);
            btnArrow.setBackgroundResource(R.drawable.left_corner_x_shadow);
            detailContainer.setVisibility(View.GONE);
        }
        // Header click: entries with no children are forwarded as a child action; otherwise the
        // row's expanded state is toggled.
        itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                // No children: the listener gets the entry's level and current adapter position,
                // and nothing is toggled.
                if (item.getChildItemList() == null || item.getChildItemList().size() == 0) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemChildAction(relativeLayout, item.getCatalogLevel(), helper.getAdapterPosition(), item);
                    }
                    //神策埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The exam button's listener is attached only here, on a header click of an entry
                // that has children.
                tvExamTest.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(final View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemAction(v, item);
                        }
                        //神策埋点
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });


                // Flipping the flag before rebuilding means the next convert pass for this
                // position shows the same state.
                item.setShowChildren(!item.isShowChildren());
                if (item.isShowChildren()) {
                    btnArrow.setBackgroundResource(R.drawable.left_corner_s_shadow);
                    detailContainer.setVisibility(View.VISIBLE);
                    detailContainer.removeAllViews();
                    helper.getView(R.id.detailrightviewpoint).setVisibility(View.VISIBLE);
                    item.setCatalogLevel(1);
                    lastCourseItem = null;
                    addChildItems(helper.getAdapterPosition(), item, detailContainer);
                } else {
                    helper.getView(R.id.detailrightviewpoint).setVisibility(View.GONE);
                    btnArrow.setBackgroundResource(R.drawable.left_corner_x_shadow);
                    detailContainer.setVisibility(View.GONE);
                }
                // 隐藏除第一项外的所有子项
                if (item.getChildItemList() != null) {
                    // After a rebuild, only the first nested view stays visible; the others are
                    // revealed step by step through the directory rows' own expand handlers.
                    for (int i = 1; i < detailContainer.getChildCount(); i++) {
                        View child = detailContainer.getChildAt(i);
                        child.setVisibility(View.GONE);
                    }
                }
                //神策埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Linear search by equals. It returns 0 both for the first child and when the view is not
     * found.
     */
    public final int getChildIndex(View view, LinearLayout linearLayout) {
        int index = 0;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i).equals(view)) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Builds the locked-content notice from the unlock threshold, e.g. rate 60 ends the message
     * with "60%".
     */
    public final String getLockedMessage(final int rate) {
        return "该内容未开启，开启条件为前面的内容学习进度达到" + rate + "%";
    }

    /**
     * Must be called before a type 10, 11 or 12 leaf is clicked, since those branches call the
     * presenter directly.
     */
    public void setPresenter(TaskItemListener presenter) {
        this.presenter = presenter;
    }

    public interface CatalogActionListener {

        /**
         * Gets the clicked leaf's bean and that row's status view, so the receiver can update the
         * status text in place.
         */
        void onActionClick(CourseDetailBean.TaskItemVoListBean itemBean, TextView tvProcess);

    }
}
