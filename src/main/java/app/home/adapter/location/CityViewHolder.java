/*
 * Holds the name text view of one city row, looked up once by id tvItemName when the holder is
 * created.
 */
package app.home.adapter.location;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.vep.R;
import com.teltevex.vep.bean.LocationBean;

/**
 * 列表
 */
public class CityViewHolder extends RecyclerView.ViewHolder {
    public final TextView cityNameText;

    public CityViewHolder(View itemView) {
        super(itemView);
        cityNameText = (TextView) itemView.findViewById(R.id.tvItemName);
    }

    /**
     * A recycled holder is rebound to a new city, so every call overwrites the name shown before.
     */
    public void bind(LocationBean.CityListBean cityListBean) {
        cityNameText.setText(cityListBean.name);
    }
}
