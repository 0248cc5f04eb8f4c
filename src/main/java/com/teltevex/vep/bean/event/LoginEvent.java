/*
 * Carries nothing; receivers react to the arrival of this type alone.
 */
package com.teltevex.vep.bean.event;

public class LoginEvent {//登录改变状态
    public LoginEvent() {
    }
}
