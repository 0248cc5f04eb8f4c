package app.ui.view;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.UserInfoBean;

import java.util.Map;

import mvp.core.base.BaseView;

/**
 * Home screen contract covering user info, stats, branch domain, logout and save results.
 */
public interface HomeView extends BaseView {
    void showUserInfo(UserInfoBean bean);

    void showFirstStats(Map<String, Integer> stats);

    void showSecondStats(Map<String, Integer> stats);

    void showUsername(String username);

    void showStatus(String status);

    void showCount(int count);
    void onLogout();

    /**
     * Boxed Boolean, so a null outcome can reach the view.
     */
    void onToggleResult(Boolean sucess,String toast);

    void showBranchDomain(GetSaasBranchDomainBean bean);

    void onSaveSuccess();
}
