package app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.bean.HomeDataByIdBean;

import image.loader.ImageLoaders;

import java.util.List;

/**
 * Each row holds up to three branch entries, one per fixed slot; entries past the third are
 * ignored.
 */
public class BranchAdapter extends BaseQuickAdapter<List<HomeDataByIdBean.DataDtoBean.DataBean.BranchBean>, BaseViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    public Context context;

    public BranchAdapter(Context context, List<List<HomeDataByIdBean.DataDtoBean.DataBean.BranchBean>> data) {
        super(2131493114, data);
        this.context = context;
        // Clicks on the three slot views are reported as child clicks.
        addChildClickViewIds(2131297518, 2131297519, 2131297520);
    }

    @Override
    public void convert(BaseViewHolder helper, List<HomeDataByIdBean.DataDtoBean.DataBean.BranchBean> item) {
        //加载数据
        helper.setVisible(2131297518, item.size() > 0);
        helper.setVisible(2131297519, item.size() > 1);
        helper.setVisible(2131297520, item.size() > 2);
        for (int i = 0; i < item.size(); i++) {
            HomeDataByIdBean.DataDtoBean.DataBean.BranchBean bean = item.get(i);
            switch (i) {
                case 0:
                    ImageView imageView1 = helper.findView(2131296888);
                    ImageLoaders.getInstance().display(context, bean.image, imageView1);
                    helper.setText(2131298163, bean.title);
                    helper.setText(2131298014, bean.keywords);
                    break;
                case 1:
                    ImageView imageView2 = helper.findView(2131296889);
                    ImageLoaders.getInstance().display(context, bean.image, imageView2);
                    helper.setText(2131298164, bean.title);
                    helper.setText(2131298015, bean.keywords);
                    break;
                case 2:
                    ImageView imageView3 = helper.findView(2131296890);
                    ImageLoaders.getInstance().display(context, bean.image, imageView3);
                    helper.setText(2131298165, bean.title);
                    helper.setText(2131298016, bean.keywords);
                    break;
            }
        }

    }
}
