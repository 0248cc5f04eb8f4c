/*
 * Carries an int action that stays 0 until setAction is called, since no constructor takes it.
 */
package com.teltevex.vep.bean.event;

/**
 * 登出
 */
public class LogoutEvent {


    public int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
