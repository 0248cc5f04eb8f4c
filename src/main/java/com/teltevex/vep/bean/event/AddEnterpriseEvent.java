/*
 * Event object wrapping one AnswerBean; the constructor and the setter store the reference as
 * given, so a receiver sees the sender's own object.
 */
package com.teltevex.vep.bean.event;

import com.teltevex.vep.bean.AnswerBean;

public class AddEnterpriseEvent {
    public AnswerBean answerBean;

    public AddEnterpriseEvent(AnswerBean answerBean) {
        this.answerBean = answerBean;
    }

    public AnswerBean getAnswerBean() {
        return answerBean;
    }

    public void setAnswerBean(AnswerBean answerBean) {
        this.answerBean = answerBean;
    }
}
