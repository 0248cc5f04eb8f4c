package com.teltevex.vep.bean;

/**
 * One option row of a questionnaire page. The row itself holds whether it is chosen; a new row
 * starts unchosen, and each tap flips it.
 */
public class QuestionContentBean {

    public boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
