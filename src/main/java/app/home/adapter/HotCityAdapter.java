/*
 * Binds the hot-city grid and highlights the city whose code matches the location code stored in
 * PrefsCache under "loaction_code". The highlighted cell gets the primary color and a bordered
 * background. Every other cell gets grey text on a plain fill.
 */
package app.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HotCityBean;

import app.storage.PrefsCache;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<HotCityBean, BaseViewHolder> {

    public Context context;

    public HotCityAdapter(Context context, List<HotCityBean> hotCitys) {
        super(R.layout.item_hotcity, hotCitys);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, HotCityBean city) {
        holder.setText(R.id.tvCityName, city.getCityName());

        // The stored code is read on every bind, so a change takes effect once rows are rebound,
        // for example after notifyDataSetChanged. The match is an exact string equality against
        // getCityCode().
        String locaCityCode = PrefsCache.getInstance().getString("loaction_code");
        if (city.getCityCode().equals(locaCityCode)) {
            holder.setTextColor(R.id.tvCityName, context.getResources().getColor(R.color.colorPrimary));
            holder.setBackgroundResource(R.id.tvCityName, R.drawable.shape_solid_f0fdfc_stroke_35e3d5_radius3dp);
        } else {
            holder.setTextColor(R.id.tvCityName, context.getResources().getColor(com.syvonix.lib.applet.R.color.color_666666));
            holder.setBackgroundResource(R.id.tvCityName, R.drawable.shape_solid_f5f5f5_radius3dp);
        }
    }
}
