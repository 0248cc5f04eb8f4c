package com.teltevex.vep.bean;

import java.io.Serializable;

/**
 * One entry of a choice list (such as the backend environment picker): its title, whether it is
 * chosen and the value it stands for. Serializable so that the chosen entry can be stored; the
 * value must then be Serializable too.
 */
public class SelectModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean select;
    public String title;
    public Object value;

    public SelectModel(boolean select, String title, Object value) {
        this.select = select;
        this.title = title;
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public String getTitle() {
        return title;
    }

    public Object getValue() {
        return value;
    }
}
