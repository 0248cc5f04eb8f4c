/*
 * Process-wide holder of the current user's info in memory, reached through a singleton that the
 * JVM creates on first use of InstanceHolder; the value lasts only as long as the process.
 */
package app.storage;

import com.teltevex.vep.bean.UserInfoBean;

public class UserSession {

    public UserInfoBean userInfo;

    public static UserSession getInstance() {
        return UserSession.InstanceHolder.getInstance();
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setLoggedIn(boolean loggedIn) {
    }



    public static class InstanceHolder {
        public static final UserSession INSTANCE = new UserSession();

        public static UserSession getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }


}
