/*
 * Drives a guild screen through TagGuildView: each public method sends one ApiService request and
 * routes the reply to one view callback. The four guild loaders share the same getWjTemplateInfo
 * request and differ only in which show method receives the GuildBean. This means the caller
 * decides which screen uses the data by picking the method, not the response. For guild requests,
 * loading is shown before the call and hidden in both the success and error callbacks. A result
 * that is not successful leaves the view with no data callback.
 */
package app.guild.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GuildBean;
import com.teltevex.vep.bean.TagListBean;

import app.api.ApiService;
import app.guild.view.TagGuildView;
import app.net.ResponseCallback;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

public class GuildPresenter extends BasePresenter<TagGuildView> {

    /**
     * Shared ApiService instance taken in the constructor; every request in this presenter goes
     * through it.
     */
    public ApiService repository;

    public GuildPresenter(TagGuildView view){
        repository = ApiService.getInstance();
        attachView(view);
    }




    /**
     * 加载公会信息
     */
    public void loadGuildInfo(String enrolmentid) {
        // Loading is turned on here and turned off in both callbacks below, so each path ends with
        // loading hidden.
        view.showLoading();
        repository.getWjTemplateInfo(enrolmentid, new ResponseCallback<BaseBean<GuildBean>>() {



            @Override
            public void onSuccess(BaseBean<GuildBean> result) {
                view.hideLoading();
                // A response that is not successful is dropped without notice; only the loading
                // state changes.
                if (result.isSuccess()) {
                    view.showGuild(result.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }
        });
    }

    /**
     * 加载公会详情
     */
    public void loadGuildDetail(String enrolmentid) {
        view.showLoading();
        repository.getWjTemplateInfo(enrolmentid, new ResponseCallback<BaseBean<GuildBean>>() {
            @Override
            public void onSuccess(BaseBean<GuildBean> result) {
                view.hideLoading();
                if (result.isSuccess()) {
                    view.showGuildDetail(result.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }
        });
    }
    /**
     * Tag ids arrive as one String and are passed to batchSaveUserTags unchanged, so any joining
     * of ids happens in the caller.
     */
    public void saveGuild(String userTagIds) {
        repository.batchSaveUserTags(userTagIds, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                view.hideLoading();
                if(result.isSuccess()){
                    view.onSaveSuccess();
                }else{
                    // A failed result shows a fixed "save failed" toast, while a request error
                    // shows the exception's message instead.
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

    /**
     * 加入公会
     */
    public void joinGuild(String enrolmentid) {
        view.showLoading();
        repository.collectWjForLogin(enrolmentid, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                view.hideLoading();
                // Only success reaches the view; a failed join result gives no callback beyond
                // hiding loading.
                if (result.isSuccess()) {
                    view.onJoinSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }
        });
    }

    public void loadTagList() {
        // Fixed query: empty name, page 1, page size 200, so one call asks for up to 200 tags in a
        // single page.
        Map<String, String> map = new HashMap<>();
        map.put("name","");
        map.put("pageNum","1");
        map.put("pageSize","200");

        // This request does not toggle loading, and its errors are ignored, so the view only hears
        // about a successful result.
        repository.getTagList(map,new ResponseCallback<BaseBean<TagListBean>>() {
            @Override
            public void onSuccess(BaseBean<TagListBean> result) {
                if (result.isSuccess()) {
                    view.showTagList(result.getData());
                }
            }
            @Override
            public void onError(Exception e) {
            }
        });

    }



    /**
     * 加载公会设置
     */
    public void loadGuildSettings(String enrolmentid) {
        view.showLoading();
        repository.getWjTemplateInfo(enrolmentid, new ResponseCallback<BaseBean<GuildBean>>() {

            @Override
            public void onSuccess(BaseBean<GuildBean> result) {
                view.hideLoading();
                if (result.isSuccess()) {
                    view.showGuildSettings(result.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }
        });
    }

    /**
     * 加载公会成员
     */
    public void loadGuildMembers(String enrolmentid) {
        view.showLoading();
        repository.getWjTemplateInfo(enrolmentid, new ResponseCallback<BaseBean<GuildBean>>() {

            @Override
            public void onSuccess(BaseBean<GuildBean> result) {
                view.hideLoading();
                if (result.isSuccess()) {
                    view.showGuildMembers(result.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }
        });
    }
}
