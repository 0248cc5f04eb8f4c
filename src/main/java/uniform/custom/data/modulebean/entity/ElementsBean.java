package uniform.custom.data.modulebean.entity;

import java.io.Serializable;

import lib.common.data.module.bean.ClickBean;

/**
 * One element of a page row (RowsBean): its type, its content and what a tap on it does. No field
 * is validated, so any of them may be null.
 */
public class ElementsBean implements Serializable {

    public String type;
    public String content;
    public ClickBean click;
}
