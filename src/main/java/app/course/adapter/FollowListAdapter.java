/*
 * Fills one reusable list row for each followed entry with an avatar, a name, an introduction, a
 * follow button styled by followStatus, and tag labels built from a comma-separated string.
 * BaseQuickAdapter calls convert for every visible position, and that is the only place row views
 * are written. Taps on the follow button are reported as child clicks to whichever listener the
 * host registers, not as item clicks. The LoadMoreModule interface lets the host attach paging to
 * this adapter.
 */
package app.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.FollowListBean;
import com.teltevex.vep.widget.TabLabelsView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util.ImageLoader2;
import app.util.NullStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one teacher per row of item_teacher_list (item_follow_list is the Mine tab's following
 * row, with other ids). Rows are reused, so every field below is set on every bind.
 */
public class FollowListAdapter extends BaseQuickAdapter<FollowListBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Supplied by the caller and used for both resource lookups and image loading, so it must be
     * valid for as long as rows are bound.
     */
    public Context context;

    public FollowListAdapter(Context context,List<FollowListBean.ListBean> dataList) {
        // Every row inflates item_teacher_list, and the data list is handed straight to the base
        // adapter as its backing list.
        super(R.layout.item_teacher_list, dataList);
        this.context = context;
        // Registering tv_followStatus here routes its taps to the child-click listener with the
        // row position, which the host needs to tell follow taps from row taps.
        addChildClickViewIds(R.id.tv_followStatus);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(BaseViewHolder helper, FollowListBean.ListBean item) {
        if (item !=null){
            CircleImageView imgHead = helper.findView(R.id.sd_cover);
            // The loader is called in both branches, so a recycled row always gets a new image
            // request. When there is no personInfo or its url counts as a null string, an empty
            // URL is passed with course_img as the fallback.
            if (item.personInfo != null && !NullStrings.isNullString(item.personInfo.url)) {
                ImageLoader2.loadImage(context, item.personInfo.url, imgHead, R.mipmap.course_img);
            }else {
                ImageLoader2.loadImage(context, "", imgHead, R.mipmap.course_img);
            }
            helper.setText(R.id.cricleName,item.userName);
            helper.setText(R.id.description,item.introduce);
            TextView tv_followStatus = helper.findView(R.id.tv_followStatus);
            // followStatus 1: already followed
            if (item.followStatus == 1) {
               tv_followStatus.setText(context.getResources().getString(R.string.home_followed));
               tv_followStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_horizon_dash_r_5));
               tv_followStatus.setTextColor(context.getResources().getColor(com.syvonix.lib.applet.R.color.color_666666));
               // Only the left icon is set; the zeros clear any top, right or bottom drawable.
               tv_followStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_followed,0,0,0);
            } else {
                tv_followStatus.setText(context.getResources().getString(R.string.home_follow));
                tv_followStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_follow));
                tv_followStatus.setTextColor(context.getResources().getColor(R.color.theme_title_color));
                tv_followStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_follow,0,0,0);
            }

//            标签内容
           if (!TextUtils.isEmpty(item.tagName)){
               // Passing false makes the label view visible again after a recycled row had hidden
               // it.
               helper.setGone(R.id.tabLabels,false);
               String[] tabs=item.tagName.split(",");
               List<String> labels=toStringList(tabs);
               final TabLabelsView tabLabelsView=helper.getView(R.id.tabLabels);
               tabLabelsView.setLabels(labels);
            }else {
               helper.setGone(R.id.tabLabels,true);
            }

        }
    }
    /**
     * Copies the array into a new ArrayList in the same order. A null or zero-length array gives
     * an empty list instead of failing.
     */
    public final List<String> toStringList(String[] array) {
        List<String> stringlist = new ArrayList<String>();
        if (array!=null && array.length != 0) {
            for (int i=0; i<array.length; i++){
                String str = array[i];
                stringlist.add(str);
            }
        }
        return stringlist;
    }

}
