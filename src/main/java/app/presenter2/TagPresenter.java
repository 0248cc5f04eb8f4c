/*
 * Manages a user's tags: reading the tags already chosen, loading the available tags, and saving a
 * selection in one batch request. The list and save calls show a loading indicator and hide it on
 * both success and error. loadUserTags shows no indicator and ignores failures.
 */
package app.presenter2;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.ui.view.TagView;
import app.util.ToastUtils;
import mvp.core.base.BasePresenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.UserTagsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的标签
 */
public class TagPresenter extends BasePresenter<TagView> {

    public ApiService model;

    public TagPresenter(TagView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    public void loadUserTags() {
        model.getUserTags(new ResponseCallback<BaseBean<List<UserTagsBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<UserTagsBean>> data) {
                if(data.isSuccess()) {
                    view.showUserTags(data.getData());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void loadTagList() {
        // Sends one request with an empty name, pageNum 1 and pageSize 200. Available tags beyond
        // the first 200 are not fetched.
        Map<String, String>  params = new HashMap<>();
        params.put("name", "");
        params.put("pageNum", "1");
        params.put("pageSize", "200");
        view.showLoading();
        model.getTagList(params, new ResponseCallback<BaseBean<TagListBean>>() {
            @Override
            public void onSuccess(BaseBean<TagListBean> data) {
                view.hideLoading();
                if(data.isSuccess()) {
                    view.showTagList(data.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }
        });
    }

    /**
     * datas is passed to batchSaveUserTags unchanged. Success calls showTagsEmpty. A failed
     * response shows a fixed toast, and a network error shows the exception's message.
     */
    public void saveTags(String datas) {
        view.showLoading();
        model.batchSaveUserTags(datas, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                view.hideLoading();
                if(data.isSuccess()) {
                    view.showTagsEmpty();
                } else {
                    ToastUtils.show("保存失败");
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
                ToastUtils.show(e.getMessage());
            }
        });
    }

}
