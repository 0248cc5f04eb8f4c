/*
 * Loads the start page and sends start-page clicks and an activation event through the shared
 * ApiService. handleVivoActivation and uploadVivoBehavior form a two-step chain: the first
 * response's data, as a string, goes along with the upload. Only loadStartPage reaches the
 * StartPageCallback view; the other requests at most log their outcome.
 */
package app.ui.splash;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.StartPageBean;
import com.teltevex.vep.bean.VivoBehaviorUploadBeans;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.startpage.StartPageCallback;
import app.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

public class SplashPresenter extends BasePresenter<StartPageCallback>{
    public ApiService dataRepository;

    public SplashPresenter(StartPageCallback view){
        this.dataRepository=ApiService.getInstance();
        attachView(view);
    }

    public void loadStartPage() {
        // Sends no parameters. An unsuccessful result and a network error both go to onRetry, so
        // the view cannot tell them apart.
        dataRepository.getStartPageList(null, new ResponseCallback<BaseBean<StartPageBean>>() {
            @Override
            public void onSuccess(BaseBean<StartPageBean> result) {
                if(result.isSuccess()){
                    StartPageBean data = result.getData();
                    view.onStartPageReceived(data);
                }else{
                    view.onRetry();
                }
            }

            @Override
            public void onError(Exception e) {
                view.onRetry();
            }
        });
    }
    /**
     * Both callbacks are empty, so any failure is dropped silently.
     */
    public void reportStartPageClick(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("sourceType", "4");
        dataRepository.hitStartPage(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean results) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void handleVivoActivation(String userId) {
        dataRepository.getAccessInfo(new ResponseCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean results) {
                // The upload runs only when the response succeeded and carries data; otherwise
                // nothing happens and nothing is logged.
                if(results.isSuccess() && results.getData()!=null){
                    String vivoData = results.getData().toString();
                    uploadVivoBehavior(userId, vivoData);
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("handleException");
            }
        });
    }

    /**
     * Sends a single entry holding userId and cvType ACTIVATION in the bean's dataList, with
     * vivoData passed alongside it.
     */
    public void uploadVivoBehavior(String userId, String vivoData) {
        VivoBehaviorUploadBeans vivoBehaviorUploadBeans = new VivoBehaviorUploadBeans();

        VivoBehaviorUploadBeans.ListBean listBean = new VivoBehaviorUploadBeans.ListBean();
        listBean.userId = userId;
        listBean.cvType = "ACTIVATION";
        vivoBehaviorUploadBeans.dataList.add(listBean);
        dataRepository.uploadVivoBehavior(vivoBehaviorUploadBeans, vivoData, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean results) {
                LogUtils.logDebug("handleSuccess");
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("handleException");
            }
        });
    }
}
