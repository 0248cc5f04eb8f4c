package app.main.common.module.study.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeLastBean;
import com.teltevex.vep.bean.StudyEntityGoodsBean;

import app.api.ApiService;
import app.main.common.module.study.view.StudyPeripheryView;
import app.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

/**
 * Loads the peripheral goods page by page and the site domain of a goods item's branch.
 */
public class StudyPeripheryPresenter extends BasePresenter<StudyPeripheryView> {

    public ApiService api;
    private final Gson gson = new Gson();

    public StudyPeripheryPresenter(StudyPeripheryView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * Requests one page of the peripheral goods (the same list the home page shows under
     * "periphery"); the values of params go as text. Each entry of that list carries its goods
     * item as JSON, which is unpacked into the goods bean; an entry whose JSON cannot be read is
     * left out. A failed response or a request error ends in onGoodsEmpty(null).
     */
    public void getGoods(HashMap<String, Object> params) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                query.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        api.getPeripheryList(query, new ResponseCallback<BaseBean<HomeLastBean>>() {
            @Override
            public void onSuccess(BaseBean<HomeLastBean> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess() && response.getData() != null) {
                    view.onGoodsLoaded(toGoods(response.getData()));
                } else {
                    view.onGoodsEmpty(null);
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.onGoodsEmpty(null);
                }
            }
        });
    }

    /**
     * Copies the paging of page and unpacks each entry's goods JSON.
     */
    public final StudyEntityGoodsBean toGoods(HomeLastBean page) {
        StudyEntityGoodsBean goods = new StudyEntityGoodsBean();
        goods.total = page.total;
        goods.pageNum = page.pageNum;
        goods.pageSize = page.pageSize;
        goods.size = page.size;
        goods.pages = page.pages;
        goods.isFirstPage = page.isFirstPage;
        goods.isLastPage = page.isLastPage;
        goods.hasPreviousPage = page.hasPreviousPage;
        goods.hasNextPage = page.hasNextPage;
        goods.list = new ArrayList<>();
        if (page.list != null) {
            for (HomeLastBean.ListBean entry : page.list) {
                if (entry == null || entry.dataJson == null) {
                    continue;
                }
                try {
                    StudyEntityGoodsBean.ListBean item = gson.fromJson(entry.dataJson, StudyEntityGoodsBean.ListBean.class);
                    if (item != null) {
                        goods.list.add(item);
                    }
                } catch (JsonParseException ignored) {
                    // unreadable entry: left out
                }
            }
        }
        return goods;
    }

    /**
     * Looks up the site of the branch with this id; only a successful answer reaches the view.
     */
    public void openBranch(String branchId) {
        api.getSaasBranchDomain(branchId, new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onSuccess(GetSaasBranchDomainBean response) {
                if (view != null && response != null && Boolean.TRUE.equals(response.success)) {
                    view.onSaasBranchDomain(response);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
