/*
 * Renders a course catalog in which each adapter row is a top-level entry, and its nested tree of
 * children is inflated by hand into a flat LinearLayout when the entry is expanded. convert binds
 * the entry header and, for expanded entries, calls addChildRows. addChildRows walks the tree
 * depth first and calls addRow per node. addRow inflates either a task row (non-zero course type)
 * with lock, trial and selection styling, or a section row that expands and collapses by toggling
 * sibling views. Selection state (selectedItem, selectedView, selectedId), lastPlayableItem and
 * lastTaskItem are adapter fields shared by all entries. setGoodsDetail must run before rows are
 * built, and setStudyController must run before rows of types 10 to 12 are clicked.
 */
package app.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import com.teltevex.vep.bean.CourseGoodsDetailBean;

import app.storage.PrefsCache;
import app.util.DateUtils2;
import app.view.ItemActionListener;
import f.u.c.d.l.course.TaskItemListener;
import f.u.c.popup.ToastPopup;

import java.util.List;

public class CourseCatalogAdapter
  extends BaseQuickAdapter<CourseDetailBean.TaskItemVoListBean, BaseViewHolder>
{
  /**
   * Used for inflating rows, reading colors and strings, and building the toaster.
   */
  public Context context;
  /**
   * Indexed by type minus one, so type 3 shows typeNames[2]; a non-null type must therefore lie
   * between 1 and 8.
   */
  public String[] typeNames;
  public ItemActionListener<CourseDetailBean.TaskItemVoListBean> itemClickListener;
  public CatalogClickListener catalogClickListener;
  /**
   * The last row with a non-zero course type, set during the latest child build or recomputed from
   * the row list on a click; cleared before every rebuild.
   */
  public CourseDetailBean.TaskItemVoListBean lastPlayableItem;
  public CourseGoodsDetailBean goodsDetail;
  public ToastPopup toaster;
  /**
   * Indexed directly by course type, so a task row's course type must stay within 0..12.
   */
  public int[] iconResIds;
  
  public CourseCatalogAdapter(int layoutId, List<CourseDetailBean.TaskItemVoListBean> data, Context context, ItemActionListener<CourseDetailBean.TaskItemVoListBean> listener, CatalogClickListener catalogListener)
  {
    super(layoutId, data);
    iconResIds = new int[] {
      0, R.mipmap.course_detail_chapter, R.mipmap.course_detail_exam, R.mipmap.course_detail_live, R.mipmap.course_detail_task, 0, R.mipmap.course_detail_live, 0, 0, R.mipmap.course_detail_offline_course, R.mipmap.course_detail_offline, 0, 0
    };
    typeNames = new String[] {
      "", "课程", "考试", "直播", "实训", "表单", "练习", "线下实训"
    };
    this.context = context;
    itemClickListener = listener;
    catalogClickListener = catalogListener;
    // One toast popup is shared by the lock and trial messages.
    toaster = new ToastPopup(context);
  }
  
  @Override
  public void convert(BaseViewHolder holder, CourseDetailBean.TaskItemVoListBean item)
  {
    // Items with a null child list are not bound at all.
    if ((item != null) && (item.getChildItemList() != null)) {
      RelativeLayout itemLayout = (RelativeLayout)holder.getView(R.id.item_layout);
      LinearLayout listLayout = (LinearLayout)holder.getView(R.id.list_layout);
      ImageView indicator = (ImageView)holder.getView(R.id.open_iv);
      TextView typeTv = (TextView)holder.getView(R.id.type_label);
      View lineView = holder.getView(R.id.type_line);
      ImageView lockIcon = (ImageView)holder.getView(R.id.lock_iv);
      
      // The child-count check below runs later and has the final say on the indicator, even for
      // locked entries.
      if (item.getIsLocked()) {
        lockIcon.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.GONE);
      } else {
        lockIcon.setVisibility(View.GONE);
        indicator.setVisibility(View.VISIBLE);
      }
      
      // Stage entries (type 1) and untyped entries show a divider line; other types show their
      // name label instead.
      if ((item.getType() == null) || (item.getType().intValue() == 1)) {
        typeTv.setVisibility(View.GONE);
        lineView.setVisibility(View.VISIBLE);
      } else {
        typeTv.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.GONE);
        typeTv.setText(typeNames[(item.getType().intValue() - 1)]);
      }
      RelativeLayout titleLayout = (RelativeLayout)holder.getView(R.id.title_layout);
      // Type 1 entries show their stage name; all others, including a null type, show the content
      // name.
      if ((item.getType() != null) && (item.getType().intValue() == 1)) {
        holder.setText(R.id.stage_title_tv, item.getStageName());
      } else {
        holder.setText(R.id.stage_title_tv, item.getContentName());
      }
      if (item.getChildItemList().size() > 0) {
        indicator.setVisibility(View.VISIBLE);
      } else {
        indicator.setVisibility(View.GONE);
      }
      
      // Binding an expanded entry always rebuilds its nested rows from scratch. The old views are
      // removed and the level is reset to 1, so children become level 2 and grandchildren level 3.
      // lastPlayableItem is cleared so the walk can set it again.
      if (item.isShowChildren())
      {
        indicator.setBackgroundResource(R.mipmap.arrow_up);
        listLayout.setVisibility(View.VISIBLE);
        listLayout.removeAllViews();
        holder.getView(R.id.v_split).setVisibility(View.VISIBLE);
        item.setCatalogLevel(1);
        lastPlayableItem = null;
        addChildRows(holder.getAdapterPosition(), item, listLayout);
      }
      else
      {
        holder.getView(R.id.v_split).setVisibility(View.GONE);
        indicator.setBackgroundResource(R.mipmap.arrow_down);
        listLayout.setVisibility(View.GONE);
      }
      
      // Only entries with children toggle. A leaf entry instead reports the title layout, its
      // catalog level and its adapter position to itemClickListener.
      itemLayout.setOnClickListener(v -> {
        if ((item.getChildItemList() != null) && (item.getChildItemList().size() != 0)) {
          boolean showChildren = item.isShowChildren();
          item.setShowChildren(!showChildren);
          
          if (item.isShowChildren()) {
            indicator.setBackgroundResource(R.mipmap.arrow_up);
            listLayout.setVisibility(View.VISIBLE);
            listLayout.removeAllViews();
            holder.getView(R.id.v_split).setVisibility(View.VISIBLE);
            item.setCatalogLevel(1);
            lastPlayableItem = null;
            addChildRows(holder.getAdapterPosition(), item, listLayout);
          } else {
            holder.getView(R.id.v_split).setVisibility(View.GONE);
            indicator.setBackgroundResource(R.mipmap.arrow_down);
            listLayout.setVisibility(View.GONE);
          }
          // After a click, every nested row except the first is hidden, whether the entry was just
          // expanded or collapsed.
          if (item.getChildItemList() != null) {
            for (int i = 1; i < listLayout.getChildCount(); i++) {
              listLayout.getChildAt(i).setVisibility(View.GONE);
            }
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
          if (itemClickListener != null) {
            itemClickListener.onItemChildAction(titleLayout, item.getCatalogLevel(), holder.getAdapterPosition(), item);
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }
  
  /**
   * Called for clicks on task rows of course type 10, 11 or 12.
   */
  public TaskItemListener studyController;
  /**
   * The highlighted task row and its view, shared across all entries, so selecting a row anywhere
   * un-highlights the previous one.
   */
  public CourseDetailBean.TaskItemVoListBean selectedItem;
  public CourseDetailBean.TaskItemVoListBean lastTaskItem;
  public View selectedView;
  /**
   * Id of the chosen row; it survives rebuilds so the same row is highlighted again. A value of 0
   * or less lets the last played row take the highlight instead.
   */
  public int selectedId;
  /**
   * Switches the messages shown for clicks on course types 11 and 12.
   */
  public boolean trialOnly;
  
  /**
   * Appends rows in display order: each child, then each grandchild followed by that grandchild's
   * own descendants through recursion, with the level growing by one per depth. For an entry at
   * level 1 whose child C holds G, which holds H, the rows are C(2), G(3), H(4).
   */
  public final void addChildRows(int position, CourseDetailBean.TaskItemVoListBean item, LinearLayout listLayout) {
    if ((item == null) || (item.getChildItemList() == null) || (item.getChildItemList().size() == 0)) {
      return;
    }
    List<CourseDetailBean.TaskItemVoListBean> children = item.getChildItemList();
    for (CourseDetailBean.TaskItemVoListBean child : children) {
      child.setCatalogLevel(item.getCatalogLevel() + 1);
      
      // The most recently appended playable node replaces the earlier one, so after the walk this
      // holds the last playable row in display order.
      if ((child.getCourseType() != null) && 
        (child.getCourseType().intValue() != 0)) {
        lastPlayableItem = child;
      }
      
      addRow(position, child, listLayout);
      List<CourseDetailBean.TaskItemVoListBean> grandChildren = child.getChildItemList();
      if ((grandChildren != null) && (grandChildren.size() > 0)) {
        for (CourseDetailBean.TaskItemVoListBean grandChild : grandChildren) {
          grandChild.setCatalogLevel(child.getCatalogLevel() + 1);
          
          if ((grandChild.getCourseType() != null) && 
            (grandChild.getCourseType().intValue() != 0)) {
            lastPlayableItem = grandChild;
          }
          
          addRow(position, grandChild, listLayout);
          addChildRows(position, grandChild, listLayout);
        }
      }
    }
  }
  
  @SuppressLint({"SetTextI18n", "NewApi"})
  public final void addRow(int position, CourseDetailBean.TaskItemVoListBean item, LinearLayout listLayout)
  {
    View itemView = null;
    RelativeLayout itemLayout = null;
    
    // Flag the last unlocked task that comes right before a locked one
    if ((item.getCourseType() != null) && (item.getCourseType().intValue() != 0)) {
      if ((lastTaskItem != null) && (lastTaskItem.getIsLocked() == false) && (item.getIsLocked() == true) && (lastTaskItem.isLastUnLock() != true))
      {
        lastTaskItem.setLastUnLock(true);
      } else {
        if (lastTaskItem == null) {
          lastTaskItem = item;
        } else if (lastTaskItem.isLastUnLock() != true) {
          lastTaskItem = item;
        }
      }
    }
    
    // A null course type is treated as 0, meaning a section row.
    int courseType = item.getCourseType() != null ? item.getCourseType().intValue() : 0;
    int level = item.getCatalogLevel();
    
    if (courseType != 0) {
      itemLayout = null;
      itemView = LayoutInflater.from(context).inflate(R.layout.catalog_item_chapter, listLayout, false);
      itemView.findViewById(R.id.line);
      // The tag lets the click handler, a section row's next-row check and lastPlayableIn recover
      // the item from the view.
      itemView.setTag(item);
      
      CourseDetailBean.TaskItemVoListBean.StudyInfo studyInfo = item.getStudyInfo();
      TextView levelTv = (TextView)itemView.findViewById(R.id.level_tv);
      ImageView icon = (ImageView)itemView.findViewById(R.id.type_label);
      icon.setImageResource(iconResIds[courseType]);
      
      TextView titleTv = (TextView)itemView.findViewById(R.id.title_tv);
      titleTv.setText(item.getContentName());
      
      TextView durationTv = (TextView)itemView.findViewById(R.id.duration_tv);
      TextView hhkzTv = (TextView)itemView.findViewById(R.id.hhkz_tv);
      ImageView lockIcon = (ImageView)itemView.findViewById(R.id.chapter_lock_iv);
      
      // Only course types 1 and 2 show a duration, and getDuration must hold a base-10 long or
      // parseLong throws NumberFormatException.
      if ((courseType == 1) || (courseType == 2)) {
        long duration = Long.parseLong(item.getDuration());
        durationTv.setText("时长·" + DateUtils2.formatDuration(duration));
        durationTv.setVisibility(View.VISIBLE);
      } else {
        durationTv.setVisibility(View.GONE);
      }
      // goodsDetail must already be set. A row looks open (full opacity, no lock icon, level text
      // visible) when isOverType() is "oks", or when tryWatch accepts the goods' listItemId and
      // isFree is not 1. Any other row gets the lock icon at 0.75 opacity.
      if ((goodsDetail.isOverType().equals("oks")) || ((item.tryWatch(goodsDetail.listItemId())) && (goodsDetail.isFree.intValue() != 1)))
      {
        itemView.setTransitionAlpha(1.0F);
        lockIcon.setVisibility(View.GONE);
        levelTv.setVisibility(View.VISIBLE);
      } else {
        lockIcon.setVisibility(View.VISIBLE);
        levelTv.setVisibility(View.GONE);
        itemView.setTransitionAlpha(0.75F);
      }
      // The trial case without "oks" then overrides the open look: the level text is hidden and
      // hhkz_tv is shown instead.
      if ((goodsDetail.isOverType().equals("oks") == false) && (item.tryWatch(goodsDetail.listItemId())) && (goodsDetail.isFree.intValue() != 1)) {
        itemView.setTransitionAlpha(1.0F);
        lockIcon.setVisibility(View.GONE);
        levelTv.setVisibility(View.GONE);
        hhkzTv.setVisibility(View.VISIBLE);
      }
      // An explicitly chosen id wins, except on course type 4 rows. A last-played row is
      // highlighted only while nothing is chosen, and it is then stored in PrefsCache as the last
      // play info.
      if ((item.getId().intValue() == selectedId) && (item.getCourseType().intValue() != 4)) {
        itemView.setBackgroundResource(R.drawable.bg_catalog_item_current);
        selectedView = itemView;
        selectedItem = item;
      } else if ((studyInfo != null) && (studyInfo.getLastPlay()) && (selectedId <= 0)) {
        itemView.setBackgroundResource(R.drawable.bg_catalog_item_current);
        item.setCurrentSelectedItem(true);
        selectedView = itemView;
        selectedItem = item;
        PrefsCache.getInstance().setLastCoursePlayInfo(item);
      }
      
      final int type = courseType;
      final View finalItemView = itemView;
      
      itemView.setOnClickListener(v -> {
        CourseDetailBean.TaskItemVoListBean mItem = (CourseDetailBean.TaskItemVoListBean)v.getTag();
        
        // A locked row only shows the unlock-progress message and leaves the selection unchanged.
        if (mItem.getIsLocked()) {
          toaster.showMessage(lockedMessage(mItem.getLockCourseRate()));
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
        
        // The previous selection is reverted: its flag is cleared, its level text emptied, its
        // study info's last-play flag cleared and its plain background restored.
        if (selectedItem != null) {
          selectedItem.setCurrentSelectedItem(false);
          TextView selectedLevelTv = selectedView.findViewById(R.id.level_tv);
          selectedLevelTv.setText("");
          CourseDetailBean.TaskItemVoListBean.StudyInfo si = selectedItem.getStudyInfo();
          if (si == null) si = new CourseDetailBean.TaskItemVoListBean.StudyInfo();
          si.setLastPlay(false);
          selectedView.setBackgroundResource(R.drawable.bg_catalog_item);
        }
        
        selectedItem = mItem;
        mItem.setCurrentSelectedItem(true);
        selectedView = finalItemView;
        // Storing the id makes later rebinds highlight this row again through the selectedId check
        // above.
        selectedId = mItem.getId();
        
        // The highlight refresh and all dispatch below happen only when catalogClickListener is
        // set.
        if (catalogClickListener != null) {
          // Recomputed from this entry's own rows, so choosing that entry's final playable row
          // gives it the end-style background instead of the current-row one.
          lastPlayableItem = lastPlayableIn(listLayout);
          if ((lastPlayableItem != null) && (selectedItem != null)) {
            Integer currentSelectId = selectedItem.getId();
            Integer finalStudyId = lastPlayableItem.getId();
            
            if (currentSelectId.equals(finalStudyId)) {
              finalItemView.setBackgroundResource(R.drawable.bg_catalog_item_end);
            } else {
              finalItemView.setBackgroundResource(R.drawable.bg_catalog_item_current);
            }
          }
          
          // Types 1, 2, 3, 4 and 6 go to catalogClickListener, and types 10, 11 and 12 go to
          // studyController. Any other type changes only the selection.
          switch (type) {
            case 1: case 2: case 3: case 4: case 6:
              catalogClickListener.onChildClick(selectedItem, levelTv);
              break;
            
            case 10:
              mItem.getDetailId().intValue();
              studyController.onItemStudy(mItem);
              studyController.onItemEvaluate(mItem);
              studyController.onItemClick2(mItem);
              break;
            
            case 12:
              studyController.onItemStudy(mItem);
              if (trialOnly) {
                toaster.showMessage(context.getResources().getString(R.string.trial_not_apply_by_course));
              } else {
                toaster.showMessage(context.getString(R.string.course_dx_help_study_tip));
              }
              break;
            
            case 11:
              mItem.getDetailId().intValue();
              studyController.onItemStudy(mItem);
              // In trial-only mode, type 11 shows a message instead of opening the preview.
              if (trialOnly) {
                toaster.showMessage(context.getResources().getString(R.string.trial_not_apply_by_course));
              } else {
                studyController.onItemPreview(mItem);
              }
              break;
          }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      });
    }
    else {
      // Section rows sit in the same flat list as task rows, so their expand and collapse work by
      // changing the visibility of the views that follow them.
      itemView = LayoutInflater.from(context).inflate(R.layout.catalog_item_list, listLayout, false);
      
      itemLayout = (RelativeLayout)itemView.findViewById(R.id.child_item_layout);
      RelativeLayout layoutOfJZJR = (RelativeLayout)itemView.findViewById(R.id.title_layout);
      TextView levelTv = (TextView)itemView.findViewById(R.id.type_label);
      TextView typeTv = (TextView)itemView.findViewById(R.id.type_tv);
      TextView titleTv = (TextView)itemView.findViewById(R.id.title_tv);
      ImageView lockIcon = (ImageView)itemView.findViewById(R.id.child_lock_iv);
      ImageView indicator = (ImageView)itemView.findViewById(R.id.open_iv);
      View lineView = itemView.findViewById(R.id.line);
      
      if ((item.getType() == null) || (item.getType().intValue() != 1)) {
        titleTv.setText(item.getContentName());
      } else {
        titleTv.setText(item.getStageName());
      }
      
      final View rootView = itemView;
      itemLayout.setTag(item);
      // The tag on the root view is what the next-row check and lastPlayableIn read, since both
      // look at listLayout's direct children.
      rootView.setTag(item);
      
      if ((item.getType() == null) || (item.getType().intValue() == 1)) {
        typeTv.setVisibility(View.GONE);
      } else {
        typeTv.setVisibility(View.VISIBLE);
        typeTv.setText(typeNames[(item.getType().intValue() - 1)]);
      }
      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
          // indexOfChild falls back to 0 when the row is not found.
          int curIndex = CourseCatalogAdapter.this.indexOfChild(rootView, listLayout);
          
          // Collapsing hides every row after this one to the end of the list, not only its own
          // descendants, because the rows have no nesting.
          if (item.isShowChildren()) {
            item.setShowChildren(false);
            indicator.setBackgroundResource(R.mipmap.arrow_down);
            for (int i = curIndex + 1; i < listLayout.getChildCount(); i++) {
              listLayout.getChildAt(i).setVisibility(View.GONE);
            }
          } else {
            item.setShowChildren(true);
            lineView.setVisibility(View.VISIBLE);
            indicator.setBackgroundResource(R.mipmap.arrow_up);
            
            // Expanding looks at the next row. If that row is another section, only it is shown,
            // and deeper rows wait for their own clicks. If it is a task row, every following row
            // is shown. On the last row nothing else is shown.
            View nextView = listLayout.getChildAt(curIndex + 1);
            if (nextView != null) {
              CourseDetailBean.TaskItemVoListBean nextItem = (CourseDetailBean.TaskItemVoListBean)nextView.getTag();
              if ((nextItem.getCourseType() == null) || (nextItem.getCourseType().intValue() == 0))
              {
                nextView.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
              }
              else {
                for (int i = curIndex + 1; i < listLayout.getChildCount(); i++) {
                  listLayout.getChildAt(i).setVisibility(View.VISIBLE);
                }
              }
            }
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });
      // Untyped sections get the jzjr badge and 14sp titles; typed ones hide the badge and use
      // 15sp.
      if (item.getType() == null) {
        levelTv.setBackgroundResource(R.drawable.jzjr);
        levelTv.setVisibility(View.VISIBLE);
        titleTv.setTextSize(14.0F);
      } else {
        levelTv.setVisibility(View.GONE);
        titleTv.setTextSize(15.0F);
      }
      if (item.getIsLocked()) {
        lockIcon.setVisibility(View.VISIBLE);
        titleTv.setTextColor(context.getResources().getColor(R.color.color_cccccc));
      } else {
        lockIcon.setVisibility(View.GONE);
        titleTv.setTextColor(context.getResources().getColor(R.color.color_333333));
      }
    }
    if (courseType == 1) {
      level--;
    }
    // Width MATCH_PARENT, height WRAP_CONTENT.
    RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(-1, -2);
    // Only section rows are indented, by (level - 2) * 20 + 20 pixels, so level 2 gets 20 and
    // level 3 gets 40. Task rows have no itemLayout, so these params are not applied to them.
    if (courseType == 0) {
      int paddingLeft = (level - 2) * 20 + 20;
      itemParams.setMargins(paddingLeft, 0, 0, 0);
    }
    if (itemLayout != null) {
      itemLayout.setLayoutParams(itemParams);
    }
    listLayout.addView(itemView);
  }
  
  /**
   * A linear search by equals; it returns 0 for an absent view, the same as for the first row.
   */
  public final int indexOfChild(View view, LinearLayout listLayout)
  {
    for (int i = 0; i < listLayout.getChildCount(); i++) {
      if (listLayout.getChildAt(i).equals(view)) {
        return i;
      }
    }
    
    return 0;
  }
  
  /**
   * Scans from the bottom, so the first tagged row with a non-zero course type is the last
   * playable one; returns null when there is none.
   */
  private CourseDetailBean.TaskItemVoListBean lastPlayableIn(LinearLayout listLayout) {
    for (int i = listLayout.getChildCount() - 1; i >= 0; i--) {
      CourseDetailBean.TaskItemVoListBean row = (CourseDetailBean.TaskItemVoListBean)listLayout.getChildAt(i).getTag();
      if ((row != null) && (row.getCourseType() != null) && (row.getCourseType().intValue() != 0)) {
        return row;
      }
    }
    return null;
  }
  
  /**
   * For a rate of 60, the message ends with "60%".
   */
  public final String lockedMessage(int rate) {
    return "该内容未开启，开启条件为前面的内容学习进度达到" + rate + "%";
  }
  
  /**
   * Must be called before any entry is expanded, because addRow reads it for every task row.
   */
  public void setGoodsDetail(CourseGoodsDetailBean detail) {
    goodsDetail = detail;
  }
  
  public void setStudyController(TaskItemListener controller) {
    studyController = controller;
  }
  
  /**
   * Receives clicks on unlocked task rows of course types 1, 2, 3, 4 and 6, together with that
   * row's level text view.
   */
  public abstract interface CatalogClickListener
  {
    public abstract void onChildClick(CourseDetailBean.TaskItemVoListBean item, TextView levelTv);
  }
}
