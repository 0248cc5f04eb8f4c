/*
 * Shows the grouped city list from the address.json asset with a letter index beside it, and
 * stores the city the user picks. Tapping a city opens a confirmation dialog whose onCancel
 * callback writes the name and code to PrefsCache, posts a SaveLocationEvent and closes the
 * screen. A letter from FastIndexView scrolls the list to the group with that letter, using row
 * positions worked out from the group sizes.
 */
package com.teltevex.vep.module.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.stetho.common.LogUtil;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.google.gson.Gson;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.LocationBean;
import com.teltevex.vep.bean.event.SaveLocationEvent;
import com.teltevex.vep.module.base.BaseMVPActivity;

import app.dialog2.DialogHelper;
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
public class NewLocationActivity extends BaseMVPActivity<HomeBasePresenter> implements BaseView {

    @BindView(R.id.locationRecycler)
    public RecyclerView locationRecycler;
    @BindView(R.id.mFastIndexView)
    public FastIndexView mFastIndexView;


    @Override
    public Object provideContent() {
        return R.layout.activity_new_address;
    }

    /**
     * Starts the screen with no extras, since loadData reads none.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewLocationActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void loadData(Intent intent) {

        base.ui.util.StatusBarUtil.setStatusBar(this, false, true, R.color.white);

        showTitle("选择城市", true);

        LayoutInflater inflater = LayoutInflater.from(this);
        Object instance = ActivityUtils.INSTANCE;
        // Parsing problems give an empty or partial list rather than an exception; see
        // parseAddressJson.
        List<LocationBean> list = parseAddressJson(ActivityUtils.readAssetFile(this, "address.json"));

        locationRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Each LocationBean gives one header row followed by one row per cityList entry. The
        // letter-scroll arithmetic below relies on this layout.
        final GroupRecyclerAdapter<LocationBean, LocationHeaderViewHolder, CityViewHolder> adapter = new GroupRecyclerAdapter<LocationBean, LocationHeaderViewHolder, CityViewHolder>(list) {

            @Override
            public int e(LocationBean group) {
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
                LocationBean city = (LocationBean) f(groupPosition);
                holder.bind(city.cityList.get(childPosition));
            }

            @Override
            public void j(LocationHeaderViewHolder holder, int groupPosition) {
                LocationBean header = (LocationBean) f(groupPosition);
                holder.bind(header,groupPosition,NewLocationActivity.this);
            }
        };
        locationRecycler.setAdapter(adapter);
        adapter.setOnChildClickListener(new f.h.a.a() {
            @Override
            public void a(View v, int groupPosition, int childPosition) {
                // Reads the tapped group's bean; the chosen city is the entry at childPosition of
                // its cityList.
                LocationBean bean = (LocationBean) adapter.f(groupPosition);

                DialogHelper.showHtmlDialog(NewLocationActivity.this, "切换城市",
                        "你确定要切换到"+ bean.cityList.get(childPosition).name+"么？", "取消", getResources().getString(R.string.sure), true, new DialogHelper.ConfirmListener() {

                            @Override
                            public void onCancel() {
                                // Name and code are saved under the same keys LocationActivity
                                // uses, so either screen's choice is seen by the other.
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
        // Scroll to the first group whose letter matches; each group takes its cities plus one header row
        mFastIndexView.setListener(letter -> {
            // parseAddressJson never returns null, so only an empty list skips scrolling.
            if(list!=null&&list.size()>0){
                // Adapter position of group i's header: the sum, over earlier groups, of each
                // group's city count plus one header row. With group A of 3 cities and group B of
                // 2, A starts at 0, B at 4 and the next group at 7.
                int sumItmea=0;
                for (int i=0;i<list.size(); i++){
                    LogUtil.i("i===="+i+"name========="+list.get(i).letter);
                    LocationBean bean = (LocationBean) list.get(i);
                    // The loop does not stop at a match, so if several groups share the letter,
                    // the last one decides the scroll. A letter that no group has leaves the list
                    // where it is.
                    if (bean.letter.equals(letter)) {
                        LinearLayoutManager manager = (LinearLayoutManager) locationRecycler.getLayoutManager();
                        // Offset 0 puts the group's header at the top edge of the list.
                        manager.scrollToPositionWithOffset(sumItmea, 0);
                    }
                    sumItmea+=bean.cityList.size()+1;
                }
            }
        });
    }

    @Override
    public HomeBasePresenter createPresenter() {
        return new HomeBasePresenter(this);
    }


    /**
     * Maps each element of the JSON array to a LocationBean with Gson. Any exception, including
     * one from an element that is not an object, is printed and ends the loop. The list keeps what
     * was parsed so far and is never null.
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
