/*
 * An empty marker class; its type is all a receiver gets.
 */
package com.teltevex.vep.bean.event;

/**
 * 刷新设置用户信息
 */
public class RefreshSettingUserInfo {
    public RefreshSettingUserInfo() {
    }
}
