/*
 * Declares home-screen callbacks for user info, counts passed as string-keyed maps, an unread
 * count given as a string, status text, logout, branch domain and member activation.
 */
package app.ui.view;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.UserInfoBean;

import java.util.Map;

import mvp.core.base.BaseView;

public interface HomeView extends BaseView {
    void showUserInfo(UserInfoBean bean);

    void showPraiseCounts(Map<String, Integer> stats);

    void showFollowFanCounts(Map<String, Integer> stats);

    void showUnreadMessageCount(String count);

    void showStatus(String status);

    void showCount(int count);
    void onLogout();

    void openBySwitch(Boolean isNative, String switchKey);

    void showBranchDomain(GetSaasBranchDomainBean bean);

    void onMemberActivated();
}
