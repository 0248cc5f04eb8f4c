/*
 * Header row of the city list. Only the holder at position 0 shows the current saved city and a
 * three-column grid of hot cities; the others show just their letter. Tapping a hot city marks it
 * as the only selected one and asks the user to confirm the switch. Confirming writes the city's
 * name and code to PrefsCache under the keys bind reads, posts a SaveLocationEvent and finishes
 * the hosting Activity.
 */
package app.home.adapter.location;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HotCityBean;
import com.teltevex.vep.bean.LocationBean;
import com.teltevex.vep.bean.event.SaveLocationEvent;

import app.dialog2.DialogHelper;
import app.home.adapter.HotCityAdapter;
import app.storage.PrefsCache;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView letterText;
    public TextView cityNameText;
    public List<HotCityBean> hotCities;
    public final LinearLayout hotCityContainer;
    public RecyclerView hotCityList;
    public HotCityAdapter hotCityAdapter;

    public LocationHeaderViewHolder(View itemView) {
        super(itemView);
        letterText = (TextView) itemView.findViewById(R.id.title);
        cityNameText = (TextView) itemView.findViewById(R.id.selected_city);
        hotCityContainer = (LinearLayout) (itemView.findViewById(R.id.container));
        hotCityList = (RecyclerView) itemView.findViewById(R.id.rv_list);
    }

    /**
     * position is the adapter position and decides whether the hot-city block is shown. context is
     * passed on to the hot-city grid and its dialog.
     */
    public void bind(final LocationBean locationBeen, int position, final Context context) {
        // The else branch is needed because holders are recycled: a holder that once served
        // position 0 would otherwise keep the block visible at a later letter.
        if (position == 0) {
            hotCityContainer.setVisibility(View.VISIBLE);
            // If no name is saved, or the saved name is empty, the text view keeps whatever it
            // held before.
            String name = PrefsCache.getInstance().getString("loaction_name");
            if (!TextUtils.isEmpty(name)) {
                cityNameText.setText(name);
            }
            //初始化热门城市列表
            setupHotCityList(hotCityList,context);
        } else {
            // GONE rather than INVISIBLE, so the hidden block takes no space in letter rows.
            hotCityContainer.setVisibility(View.GONE);
        }
        letterText.setText(locationBeen.letter);
    }

    /**
     * 设置热门城市列表
     *
     * @param recyclerView 列表
     * @param context      上下文
     */
    public final void setupHotCityList(RecyclerView recyclerView, final Context context) {
        // This runs on every bind at position 0, so each rebind creates a fresh layout manager,
        // adapter and click listener.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The field keeps its own list from getHotListDate. The click handler writes selection
        // flags on this list, while the adapter below is given the result of a separate call.
        hotCities = HotCityBean.getHotListDate();
        //初始化数据
        hotCityAdapter = new HotCityAdapter(context, HotCityBean.getHotListDate());
        recyclerView.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, final int position) {
                // Exactly the tapped index becomes selected. Tapping position 2 of six cities
                // leaves index 2 true and indices 0, 1, 3, 4 and 5 false.
                for (int i = 0; i < hotCities.size(); i++) {
                    if (i == position) {
                        hotCities.get(i).setSelect(true);
                    } else {
                        hotCities.get(i).setSelect(false);
                    }
                }
                // The city shown in the dialog and saved on confirm is read from the adapter's
                // data at the tapped position.
                final HotCityBean bean = (HotCityBean) baseQuickAdapter.getData().get(position);

                // The last argument is the listener for the two buttons. Only the onCancel
                // callback acts, as noted inside it.
                DialogHelper.showHtmlDialog(context, "切换城市", "你确定要切换到" + bean.getCityName() + "么？",
                        "取消", context.getResources().getString(R.string.ok), true, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                                // The dialog's OK button calls onCancel. The keys match the ones
                                // bind() reads, so the header shows this city next time. The cast
                                // below requires the context to be an Activity, or it throws
                                // ClassCastException.
                                PrefsCache.getInstance().putStringApply("loaction_name", bean.getCityName());
                                PrefsCache.getInstance().putStringApply("loaction_code", bean.getCityCode());
                                EventBus.getDefault().post(new SaveLocationEvent(bean.getCityName(), bean.getCityCode()));
                                ((Activity) context).finish();
                            }
                        });
                // Runs right after the dialog is shown, before the user answers, so the grid
                // redraws the new selection whichever button is pressed.
                hotCityAdapter.notifyDataSetChanged();
            }
        });
    }
}
