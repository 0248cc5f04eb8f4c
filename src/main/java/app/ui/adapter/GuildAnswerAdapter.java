/*
 * Binds each GuildBean1 to an item_guild_answer row that shows its answer text. The item's
 * isSelect flag picks the look: white text on the "_p" background, or grey 666666 text on the "_h"
 * background.
 */
package app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvonix.lib.applet.R;
import com.teltevex.vep.bean.GuildBean1;

import java.util.List;

public class GuildAnswerAdapter extends BaseQuickAdapter<GuildBean1, BaseViewHolder> {
    public Context context;
    public GuildAnswerAdapter(Context mContext, List<GuildBean1> data) {
        super(R.layout.item_guild_answer, data);
        this.context = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, GuildBean1 item) {
        helper.setText(R.id.tv_answer, item.answer);
        if (item.isSelect) {
            helper.setTextColor(R.id.tv_answer, context.getResources().getColor(R.color.white));
            helper.setBackgroundResource(R.id.rl_answer_bg, R.drawable.customer_btn_one_red_p);
        } else {
            helper.setTextColor(R.id.tv_answer, context.getResources().getColor(R.color.color_666666));
            helper.setBackgroundResource(R.id.rl_answer_bg, R.drawable.customer_btn_one_red_h);
        }

    }


}
