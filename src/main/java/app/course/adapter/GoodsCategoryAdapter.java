/*
 * Binds top-level goods categories into item_category rows and keeps one selected row. The
 * selected flag lives on each GoodsCategoryBean. convert styles the row's arrow, text color and
 * background from that flag and records the bound selected item's position. setSelectedPosition
 * moves the flag and redraws every row.
 */
package app.course.adapter;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.stetho.common.LogUtil;
import com.syvonix.lib.applet.R;
import com.teltevex.vep.R.color;
import com.teltevex.vep.R.id;
import com.teltevex.vep.R.layout;
import com.teltevex.vep.bean.GoodsCategoryBean;

import java.util.List;

public class GoodsCategoryAdapter extends BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder> {

        public GoodsCategoryAdapter(List<GoodsCategoryBean> data) {
            super(layout.item_category,data);
        }

        /**
         * -1 means no selection has been recorded yet. Both setSelectedPosition and convert update
         * it whenever a selected item is bound.
         */
        public int selectedIndex=-1;

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void convert(BaseViewHolder helper, GoodsCategoryBean item) {
            helper.setVisible(id.iv_arrow_category, item.isSelect());
            helper.setTextColor(id.ctv_select, ContextCompat.getColor(getContext(), item.isSelect() ? color.text_yellow : R.color.color_333333));
          helper. setText(id.ctv_select, item.getName());
         helper.    setBackgroundColor(id.fl_category_select, ContextCompat.getColor(getContext(), item.isSelect() ? color.white : color.color_f8f8f8));
            if(item.isSelect()){
                selectedIndex=getItemPosition(item);
                LogUtil.i("currentSelectedIndex===================="+ selectedIndex);
            }
        }
        /**
         * For example, with selectedIndex 2, setSelectedPosition(5) clears item 2, marks item 5
         * and rebinds all rows. The position must be a valid index into getData().
         */
        public void setSelectedPosition(int position) {
            if (selectedIndex >= 0) {
                // 取消之前选中项的选中状态
                getData().get(selectedIndex).setSelect(false);
            }
            // 设置新选中项的选中状态
            selectedIndex = position;
            getData().get(selectedIndex).setSelect(true);
            notifyDataSetChanged(); // 通知数据集发生变化，刷新列表
        }
    }
