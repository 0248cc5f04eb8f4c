/*
 * Each public method makes one ApiService call and passes the outcome to the attached HomeView
 * through the inherited view field. The constructor takes the shared ApiService instance and
 * attaches the view, so the view is in place before any load method runs. loadBranchIds chains
 * further requests: from the first branch id it starts either the praise and follow/fan count
 * loads or the domain load, depending on fristMain. Most error callbacks are empty, so a failed
 * request leaves the view as it was; checkNativeSwitch and fetchStatus are the only methods that
 * react to errors.
 */
package app.presenter2;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.ui.view.HomeView;
import app.util.ToastUtils;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AccountPresenter extends BasePresenter<HomeView> {

    /**
     * Set once in the constructor from ApiService.getInstance() and used by every request in this
     * presenter.
     */
    public ApiService model;

    public AccountPresenter(HomeView view) {
        this.model =  ApiService.getInstance();
        attachView(view);
    }

    /**
     * 获取用户信息
     */
   public void loadUserInfo(){
       model.getUserInfo(new ResponseCallback<BaseBean<UserInfoBean>>() {
           @Override
           public void onError(Exception e) {

           }

           @Override
           public void onSuccess(BaseBean<UserInfoBean> userInfoBeanBaseBean) {
               int code = userInfoBeanBaseBean.getCode();
               boolean success = userInfoBeanBaseBean.isSuccess();
               // Both checks must hold before the profile is shown; code 0 with success false, or
               // success true with code 1, both reach onLogout instead.
               if(code == 0&&success){
                   view.showUserInfo(userInfoBeanBaseBean.getData());
               }else{
                   view.onLogout();
               }
           }
       });
   }

    public void loadUnreadMessageCount() {
        Map<String, String> params = new HashMap<>();
        // The type value is sent as the string "0", since the request map holds only strings.
        params.put("type", 0 + "");
        model.getUnreadMessageCount(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                if (baseModel.isSuccess()) {
                    // The payload is passed as text through toString(), whatever type it was
                    // parsed into; an unsuccessful response updates nothing.
                    view.showUnreadMessageCount(baseModel.getData().toString());

                }
            }
        });
    }


    public void activateMember() {
        Map<String, Object> map = new HashMap<>();
        // orderSource is always "3" for this call, and onMemberActivated runs only when the
        // response reports success.
        map.put("orderSource", "3");
        model.activateMember(map, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                if (baseModel.isSuccess()) {
                    view.onMemberActivated();
                }
            }
        });
    }

    /**
     * The view always gets a decision from this method, with the same action echoed back so it
     * knows which request the answer belongs to.
     */
    public void checkNativeSwitch(String action) {
        model.getOrderVersion(action, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                // A network failure is reported as false, the same as an unsuccessful response.
                view.openBySwitch(false, action);
            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                if (baseModel.isSuccess()) {
                    // On success the raw data is cast to Boolean and forwarded unchanged.
                    view.openBySwitch((Boolean) baseModel.getData(), action);
                } else {
                    view.openBySwitch(false, action);
                }
            }
        });
    }


    /**
     * Only the first branch id is used. For example, data [12, 40] gives branchId "12", which
     * feeds both count loads when fristMain is true, or loadDomain otherwise. The two count
     * requests are issued one after the other without waiting, so their results can reach the view
     * in either order.
     */
    public void loadBranchIds(final boolean fristMain) {
        model.getBranchIdsByAdmin(new ResponseCallback<BaseBean<ArrayList<Integer>>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(BaseBean<ArrayList<Integer>> arrayListBaseBean) {
                // An unsuccessful response stops the chain here, so neither the counts nor the
                // domain are requested.
                if (arrayListBaseBean.isSuccess()) {
                    if (arrayListBaseBean.getData() != null && arrayListBaseBean.getData().size() > 0) {
                        if (fristMain) {
                            loadPraiseCounts("" + String.valueOf(arrayListBaseBean.getData().get((0))));
                            loadFollowFanCounts("" + String.valueOf(arrayListBaseBean.getData().get((0))));
                        }else {
                            loadDomain("" + String.valueOf(arrayListBaseBean.getData().get((0))));
                        }

                    } else {
                        // With a null or empty id list, the count loads get an empty branch id
                        // while the domain load gets "0".
                        if (fristMain) {
                            loadPraiseCounts("");
                            loadFollowFanCounts("");

                        } else {
                            loadDomain("0");

                        }

                    }
                }
            }
        });
    }

    /**
     * 加载第一组数据
     */
    public void loadPraiseCounts(String branchId) {
        model.getPraiseCount(branchId, new ResponseCallback<BaseBean<Map<String, Integer>>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(BaseBean<Map<String, Integer>> mapBaseBean) {
                if (mapBaseBean.isSuccess()) {
                    // The server's map goes to the view as is, with whatever keys it holds.
                    view.showPraiseCounts(mapBaseBean.getData());
                }
            }
        });
    }

    /**
     * 加载第二组数据
     */
    public void loadFollowFanCounts(String branchId) {
        model.getFansCount(branchId, new ResponseCallback<BaseBean<Map<String, Integer>>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(BaseBean<Map<String, Integer>> mapBaseBean) {
                if (mapBaseBean.isSuccess()) {
                    view.showFollowFanCounts(mapBaseBean.getData());
                }
            }
        });
    }

    public void loadBranchType(){
        // The Integer data is unboxed with intValue() and shown through showCount.
        model.getBranchTypeBySelf(new ResponseCallback<BaseBean<Integer>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(BaseBean<Integer> integerBaseBean) {
                if(integerBaseBean.isSuccess()){
                    view.showCount(integerBaseBean.getData().intValue());
                }
            }
        });
    }

    /**
     * 加载机构域名
     */
    public void loadDomain(String branchId) {
        model.getSaasBranchDomain(branchId, new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(GetSaasBranchDomainBean getSaasBranchDomainBean) {
                // This response type is not wrapped in BaseBean, so success is read from its own
                // field and the whole bean is handed to the view.
                if (getSaasBranchDomainBean.success) {
                    view.showBranchDomain(getSaasBranchDomainBean);
                }
            }
        });
    }


    public void fetchStatus() {
        model.getLoginIdentity(new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                // Errors appear as a toast with the exception message; the view changes only on a
                // successful response.
                ToastUtils.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                if (baseModel.isSuccess()) {

                    // Appending "" turns the payload into text, so null data becomes the string
                    // "null".
                    view.showStatus(baseModel.getData() + "");
                } else {
                    ToastUtils.showError(baseModel.getMessage());
                }
            }
        });
    }

}
