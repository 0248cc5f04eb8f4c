package lib.common.data.module.bean;

import java.io.Serializable;

/**
 * What a tap on a page row or element does: the kind of action and its target (a page name or a
 * link). Serializable because RowsBean, which holds it, is.
 */
public class ClickBean implements Serializable {

    public String type;
    public String url;
}
