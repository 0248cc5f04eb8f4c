/*
 * Binds users to follow-list rows with avatar, name, introduction, a follow-state button and a row
 * of tag chips built in code. The context passed to the constructor supplies every color,
 * drawable, string and image load. The follow button is registered as a child click, so the host
 * handles follow taps through the child click listener.
 */
package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.FollowListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ImageLoader2;

import java.util.List;

public class FollowListAdapter extends BaseQuickAdapter<FollowListBean.ListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    public Context context;

    public FollowListAdapter(Context context, List<FollowListBean.ListBean> listBeans) {

        super(R.layout.item_follow_list, listBeans);
        this.context = context;
        addChildClickViewIds(R.id.item_followstatus);
    }

    @Override
    public void convert(BaseViewHolder helper, FollowListBean.ListBean item) {

        // Only layout position 0 shows user_header_bg and every other row hides it; both branches
        // set it because recycled views keep their last state.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.user_header_bg, true);
        } else {
            helper.setGone(R.id.user_header_bg, true);
        }

        CircleImageView aFalse = helper.findView(R.id.item_head_iv);
        // With no personInfo, an empty URL is passed along with the default head resource.
        if(item.personInfo!=null){
            ImageLoader2.loadImage(context, item.personInfo.url, aFalse,R.mipmap.icon_selfinfo_default_head );
        }else{
            ImageLoader2.loadImage(context, "", aFalse, R.mipmap.icon_selfinfo_default_head);

        }

        helper.setText(R.id.tv_name, item.userName);
        helper.setText(R.id.tv_desc, item.introduce);
        TextView text = helper.findView(R.id.item_followstatus);

        // followStatus 1 is styled as already followed; every other value, including 0, gets the
        // follow text, colors and icon.
        if (item.followStatus == 1) {
            text.setText(context.getResources().getString(R.string.text_already_followed));
            text.setBackground(context.getResources().getDrawable(R.drawable.shape_non_follew_btn));
            text.setTextColor(context.getResources().getColor(com.syvonix.lib.applet.R.color.color_666666));
            text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_hadfollow_up, 0, 0, 0);

        } else {
            text.setText(context.getResources().getString(R.string.text_follow_and_etc));
            text.setBackground(context.getResources().getDrawable(R.drawable.shape_follow_btn));
            text.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_follow_up, 0, 0, 0);
        }
        LinearLayout linearLayout = helper.findView(R.id.item_desc_ll);
        // Chips are rebuilt on each bind, and clearing first stops a recycled row from keeping an
        // earlier user's chips.
        linearLayout.removeAllViews();


        if (!TextUtils.isEmpty(item.tagName)) {

            // Each comma-separated tag becomes one chip, so "a,b" gives two chips. String.split
            // drops trailing empty parts, so "a,b," also gives two, while "a,,b" gives an empty
            // middle chip.
            String[] sourceStrArray = item.tagName.split(",");

            linearLayout.removeAllViews();

            for (int i = 0; i < sourceStrArray.length; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                TextView textView = new TextView(context);

                // Margins and padding are raw pixels, while setTextSize(11) is in sp, so chip
                // spacing does not scale with the display the way the text does.
                params.setMargins(0, 4,20, 4);
                textView.setLayoutParams(params);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(context.getResources().getColor(R.color.color_01CA97));

                String source = sourceStrArray[i];
                textView.setText(source);
                textView.setTextSize(11);
                textView.setPadding(15,6,15,6);
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_item_label_tag));

                linearLayout.addView(textView);

            }
        }
    }
}
