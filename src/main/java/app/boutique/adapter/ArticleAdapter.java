/*
 * Binds article entries into model_boutique_article_item rows of a BaseQuickAdapter list with
 * load-more support. Each row gets a cover image, a title, a date cut from the publish time, and a
 * divider that is hidden on the last row.
 */
package app.boutique.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.BoutiqueItemBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import image.loader.ImageLoaders;

public class ArticleAdapter extends BaseQuickAdapter<BoutiqueItemBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public Context context;


    public ArticleAdapter(Context context, List<BoutiqueItemBean.ListBean> data) {
        super(R.layout.model_boutique_article_item, data);
        this.context = context;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, BoutiqueItemBean.ListBean item) {
        RoundImageView imageView = helper.findView(com.moor.imkf.R.id.image);
        ImageLoaders.getInstance().loadImage(context, item.articleCover, imageView, 0, R.mipmap.clearn_default);
        helper.setText(R.id.title, item.articleTitle);
        // Rows are recycled, so the time view is shown or hidden on every bind. A publishTime
        // shaped like "YYYY-MM-DD hh:mm" keeps only the part before the first space and becomes
        // "YYYY.MM.DD". A value with no space is used whole.
        if(!TextUtils.isEmpty(item.publishTime)) {
            String[] strs = item.publishTime.split(" ");
            helper.setText(R.id.time, strs[0].replace("-","."));
            helper.setGone(R.id.time, false);
        } else {
            helper.setGone(R.id.time, true);
        }
        //最后一项，不加分割线
        if(helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.bottom_line, true);
        } else {
            helper.setGone(R.id.bottom_line, false);
        }
    }

}
