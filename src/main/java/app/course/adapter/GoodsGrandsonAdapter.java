/*
 * Binds GoodsCategoryChildrenBean items into the same item_category_children row layout as
 * GoodsChildrenAdapter, with the same selection logic. The label color follows each item's select
 * flag. selectedIndex tracks the last selected position seen.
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
import com.teltevex.vep.bean.GoodsCategoryChildrenBean;

import java.util.List;

public class GoodsGrandsonAdapter extends BaseQuickAdapter<GoodsCategoryChildrenBean, BaseViewHolder> {

       public GoodsGrandsonAdapter(List<GoodsCategoryChildrenBean> data) {
            super(layout.item_category_children,data);
        }

        /**
         * -1 means no selection is recorded. convert also overwrites it with the position of any
         * selected item it binds.
         */
        public int selectedIndex=-1;
        /**
         * Only unmarks items. selectedIndex keeps its old value and nothing is redrawn until the
         * next refresh.
         */
        public void clearSelection() {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelect(false);
            }
        }


        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void convert(BaseViewHolder helper, GoodsCategoryChildrenBean item) {
            helper.setTextColor(id.ctv_select, ContextCompat.getColor(getContext(), item.isSelect() ? color.text_yellow : R.color.color_333333));
          helper. setText(id.ctv_select, item.getName());
            if(item.isSelect()){
                selectedIndex=getItemPosition(item);
                LogUtil.i("currentSelectedIndex===================="+ selectedIndex);
            }
        }
        /**
         * For example, after choosing 0, setSelectedPosition(3) unmarks item 0, marks item 3 and
         * redraws the whole list.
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
