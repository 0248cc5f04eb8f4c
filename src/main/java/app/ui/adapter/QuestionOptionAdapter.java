/*
 * Styles each QuestionContentBean as an item_guild_answer_list row. The isSelect() result picks
 * white text on the "_p" background, or grey 666666 text on the "_h" background.
 */
package app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvonix.lib.applet.R;
import com.teltevex.vep.bean.QuestionContentBean;

import java.util.List;

public class QuestionOptionAdapter extends BaseQuickAdapter<QuestionContentBean, BaseViewHolder> {
    public Context context;
    public QuestionOptionAdapter(Context mContext, List<QuestionContentBean> data) {
        super(R.layout.item_guild_answer_list, data);
        this.context = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionContentBean item) {
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_answer, context.getResources().getColor(R.color.white));
            helper.setBackgroundResource(R.id.rl_answer_bg, R.drawable.customer_btn_one_red_p);
        } else {
            helper.setTextColor(R.id.tv_answer, context.getResources().getColor(R.color.color_666666));
            helper.setBackgroundResource(R.id.rl_answer_bg, R.drawable.customer_btn_one_red_h);
        }
    }


}
