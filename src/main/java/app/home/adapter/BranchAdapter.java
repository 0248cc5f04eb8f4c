/*
 * Shows branches three to a row. Each adapter item is itself a list of branch beans, and its first
 * three elements fill the three fixed slots of item_home_branch with an image, a title and
 * keywords. The slot containers are registered for child clicks, so the host's child-click
 * listener learns which of the three was tapped. The adapter also implements the library's
 * LoadMoreModule.
 */
package app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeDataByIdBean;

import image.loader.ImageLoaders;

import java.util.List;

public class BranchAdapter extends BaseQuickAdapter<List<HomeDataByIdBean.DataDtoBean.DataBean.BranchBean>, BaseViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    public Context context;

    public BranchAdapter(Context context, List<List<HomeDataByIdBean.DataDtoBean.DataBean.BranchBean>> data) {
        super(R.layout.item_home_branch, data);
        this.context = context;
        addChildClickViewIds(R.id.rl_branch_item1, R.id.rl_branch_item2, R.id.rl_branch_item3);
    }

    @Override
    public void convert(BaseViewHolder helper, List<HomeDataByIdBean.DataDtoBean.DataBean.BranchBean> item) {
        //加载数据
        helper.setVisible(R.id.rl_branch_item1, item.size() > 0);
        helper.setVisible(R.id.rl_branch_item2, item.size() > 1);
        helper.setVisible(R.id.rl_branch_item3, item.size() > 2);
        for (int i = 0; i < item.size(); i++) {
            HomeDataByIdBean.DataDtoBean.DataBean.BranchBean bean = item.get(i);
            // Only indexes 0 to 2 have a case, so a fourth or later branch in the list is read but
            // not shown.
            switch (i) {
                case 0:
                    ImageView imageView1 = helper.findView(R.id.image_view1);
                    ImageLoaders.getInstance().display(context, bean.image, imageView1);
                    helper.setText(R.id.tv_branch_title1, bean.title);
                    helper.setText(R.id.tv_branch_keywords1, bean.keywords);
                    break;
                case 1:
                    ImageView imageView2 = helper.findView(R.id.image_view2);
                    ImageLoaders.getInstance().display(context, bean.image, imageView2);
                    helper.setText(R.id.tv_branch_title2, bean.title);
                    helper.setText(R.id.tv_branch_keywords2, bean.keywords);
                    break;
                case 2:
                    ImageView imageView3 = helper.findView(R.id.image_view3);
                    ImageLoaders.getInstance().display(context, bean.image, imageView3);
                    helper.setText(R.id.tv_branch_title3, bean.title);
                    helper.setText(R.id.tv_branch_keywords3, bean.keywords);
                    break;
            }
        }

    }
}
