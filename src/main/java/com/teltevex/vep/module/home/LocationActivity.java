/*
 * Lets the user pick a city, either from a three-column hot-city grid or from a grouped list read
 * from the address.json asset, and stores the choice. The current city name is read from
 * PrefsCache under "loaction_name" and shown at the top. Picking a city opens a confirmation
 * dialog. Its onCancel callback writes the city name and code to PrefsCache, posts a
 * SaveLocationEvent on the default EventBus and closes the screen; onConfirm does nothing.
 */
package com.teltevex.vep.module.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.google.gson.Gson;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HotCityBean;
import com.teltevex.vep.bean.LocationBean;
import com.teltevex.vep.bean.event.SaveLocationEvent;
import com.teltevex.vep.module.base.BaseMVPActivity;

import app.dialog2.DialogHelper;
import app.home.adapter.HotCityAdapter;
import app.home.adapter.location.CityViewHolder;
import app.home.adapter.location.LocationHeaderViewHolder;
import app.home.presenter.HomeBasePresenter;
import mvp.core.base.BaseView;
import app.storage.PrefsCache;
import app.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 城市列表
 *
 */
public class LocationActivity extends BaseMVPActivity<HomeBasePresenter> implements BaseView {

    @BindView(R.id.locationRecycler)
    public RecyclerView locationRecycler;
    @BindView(R.id.hotCityRecycler)
    public RecyclerView hotCityRecycler;
    @BindView(R.id.tvCurrentCity)
    public TextView tvCurrentCity;

    public HotCityAdapter cityAdapter;
    /**
     * Same list object that is handed to the adapter, so changing its select flags and then
     * notifying the adapter repaints the highlight.
     */
    public List<HotCityBean> hotCities;

    @Override
    public Object provideContent() {
        return R.layout.activity_address;
    }

    @Override
    public void loadData(Intent intent) {
        base.ui.util.StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        showTitle("选择城市",true);
        // When no name is saved, the layout's own text stays in place.
        String name = PrefsCache.getInstance().getString("loaction_name");
        if(!TextUtils.isEmpty(name)){
            tvCurrentCity.setText(name);
        }
        hotCityRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        hotCities = HotCityBean.getHotListDate();
        cityAdapter = new HotCityAdapter(this,hotCities);
        hotCityRecycler.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Marks only the tapped city as selected; tapping position 2 of five clears
                // positions 0, 1, 3 and 4.
                for (int i=0;i<hotCities.size();i++){
                    if (i==position){
                        hotCities.get(i).setSelect(true);
                    }else{
                        hotCities.get(i).setSelect(false);
                    }
                }
                // The adapter's data is the hotCities list, so this is the city that was just
                // marked.
                HotCityBean bean = (HotCityBean) adapter.getData().get(position);
                DialogHelper.showHtmlDialog(LocationActivity.this, "切换城市",
                        "你确定要切换到"+ bean.getCityName()+"么？", "取消", getResources().getString(R.string.sure), true, new DialogHelper.ConfirmListener() {

                            @Override
                            public void onCancel() {
                                // The event carries the same name and code that were just stored.
                                PrefsCache.getInstance().putStringApply("loaction_name", bean.getCityName());
                                PrefsCache.getInstance().putStringApply("loaction_code", bean.getCityCode());
                                EventBus.getDefault().post(new SaveLocationEvent(bean.getCityName(),bean.getCityCode()));
                                finish();
                            }

                            @Override
                            public void onConfirm() {

                            }
                        });

                // The header text and highlight are updated in the click handler itself, whichever
                // dialog button is later pressed.
                tvCurrentCity.setText(bean.getCityName());
                cityAdapter.notifyDataSetChanged();

            }
        });
        LayoutInflater inflater = LayoutInflater.from(this);
        Object instance = ActivityUtils.INSTANCE;
        // Parsing problems give an empty or partial list rather than an exception; see
        // parseAddressJson.
        List<LocationBean> list = parseAddressJson(ActivityUtils.readAssetFile(this, "address.json"));

        locationRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Each LocationBean is one group: its header row is bound from the bean, and its child
        // rows are the entries of its cityList.
        final GroupRecyclerAdapter<LocationBean, LocationHeaderViewHolder, CityViewHolder> adapter = new GroupRecyclerAdapter<LocationBean, LocationHeaderViewHolder, CityViewHolder>(list) {

            @Override
            public int e(LocationBean group) {
                // A group's child row count is the size of its cityList.
                return group.cityList.size();
            }

            @Override
            public CityViewHolder k(ViewGroup parent) {
                return new CityViewHolder(inflater.inflate(R.layout.item_city_text, parent, false));
            }


            @Override
            public LocationHeaderViewHolder l(ViewGroup parent) {
                return new LocationHeaderViewHolder(inflater.inflate(R.layout.item_location_header, parent, false));
            }

            @Override
            public void i(CityViewHolder holder, int groupPosition, int childPosition) {
                // Looks up the bean for the group and binds the city at childPosition of its
                // cityList.
                LocationBean city = (LocationBean) f(groupPosition);
                holder.bind(city.cityList.get(childPosition));
            }

            @Override
            public void j(LocationHeaderViewHolder holder, int groupPosition) {
                LocationBean header = (LocationBean) f(groupPosition);
                // The header holder also receives the group position and this activity.
                holder.bind(header,groupPosition,LocationActivity.this);
            }
        };
        locationRecycler.setAdapter(adapter);
        // A row tap confirms the city at childPosition of the tapped group. It saves and closes
        // the same way as the hot-city grid, but it does not change the header text or any
        // highlight.
        adapter.setOnChildClickListener(new f.h.a.a() {
            @Override
            public void a(View v, int groupPosition, int childPosition) {
                LocationBean bean = (LocationBean) adapter.f(groupPosition);

                DialogHelper.showHtmlDialog(LocationActivity.this, "切换城市",
                        "你确定要切换到"+ bean.cityList.get(childPosition).name+"么？", "取消", getResources().getString(R.string.sure), true, new DialogHelper.ConfirmListener() {

                            @Override
                            public void onCancel() {
                                PrefsCache.getInstance().putStringApply("loaction_name", bean.cityList.get(childPosition).name);
                                PrefsCache.getInstance().putStringApply("loaction_code", bean.cityList.get(childPosition).code);
                                EventBus.getDefault().post(new SaveLocationEvent(bean.cityList.get(childPosition).name,bean.cityList.get(childPosition).code));
                                finish();
                            }

                            @Override
                            public void onConfirm() {

                            }
                        });

            }
        });
    }

    @Override
    public HomeBasePresenter createPresenter() {
        return new HomeBasePresenter(this);
    }


    /**
     * Parses the text as a JSON array and maps each element to a LocationBean with Gson, in array
     * order. An element that is not an object makes optJSONObject return null, and the toString
     * call then throws. That exception, like one from text that is not an array, is printed and
     * ends the loop. The result therefore holds whatever was parsed before it, and at worst it is
     * empty but never null.
     */
    public List<LocationBean> parseAddressJson(String json) {
        List<LocationBean> resultList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                LocationBean location = gson.fromJson(jsonObject.toString(), LocationBean.class);
                resultList.add(location);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }
}
