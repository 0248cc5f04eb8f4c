/*
 * Event object that carries one GetActiveCheckBean; the constructor stores the reference itself,
 * not a copy.
 */
package com.teltevex.vep.bean.event;

import com.teltevex.vep.bean.GetActiveCheckBean;

public class ActiveCheckMemberEvent {

    public GetActiveCheckBean checkBean;

    public ActiveCheckMemberEvent(GetActiveCheckBean checkBean) {
        this.checkBean = checkBean;
    }

    public GetActiveCheckBean getCheckBean() {
        return checkBean;
    }
}
