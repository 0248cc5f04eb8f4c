/*
 * Screen contract for account work: loading state, reading the entered password or code and the
 * token, showing user, session and organisation data, generic results, errors, toasts and login
 * state.
 */
package app.guild.view;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.bean.OrgListBean;
import com.teltevex.vep.bean.UserInfoBean;

import java.util.List;

import mvp.core.base.BaseView;

public interface AccountView extends BaseView {

    void showLoading();

    void hideLoading();

    String getPasswordOrCode();

    String getToken();

    void showUserInfo(UserInfoBean userInfo);

    void showSSid(GetSSidBean ssid);

    void showResult(BaseBean baseBean);

    void showError(String error);

    boolean isLoggedIn();

    void showToast(String toast);

    void showOrgList(List<OrgListBean> data);
}
