/*
 * Binds category children into item_category_children rows and colors each label by the item's
 * select flag. selectedIndex remembers the position of the last selected item that was bound or
 * chosen. setSelectedPosition moves the single selection and redraws the list.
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

public class GoodsChildrenAdapter extends BaseQuickAdapter<GoodsCategoryChildrenBean, BaseViewHolder> {

        public GoodsChildrenAdapter(List<GoodsCategoryChildrenBean> data) {
            super(layout.item_category_children,data);
        }

        /**
         * Stays at -1 until a selected item is bound or a position is chosen.
         */
        public int selectedIndex=-1;
        /**
         * Clears every item's flag but does not reset selectedIndex or refresh the rows. The rows
         * show the change only after the next refresh.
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
         * The old index is unmarked only when it is 0 or above. The new position must index
         * getData(), and notifyDataSetChanged rebinds every row so the colors follow the flags.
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
