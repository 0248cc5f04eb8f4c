/*
 * One row of a selectable list: an id, a title and an untyped payload, with select starting false
 * and enable starting true.
 */
package com.teltevex.vep.bean;

public class SelectListModel {

    public int id;
    public String title;
    public Object model;
    /**
     * Has no setter, unlike enable, so callers flip it through the field.
     */
    public boolean select = false;
    public boolean enable = true;

    public SelectListModel(int id, String title, Object s) {
        this.id = id;
        this.title = title;
        this.model = s;
    }

    public int getId() {
        return id;
    }

    public Object getModel() {
        return model;
    }

    public String getTitle() {
        return title;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
