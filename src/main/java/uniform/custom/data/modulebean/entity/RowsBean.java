/*
 * Serializable row description with type and style strings, a header name, a click bean and a list
 * of element beans, exposed both as public fields and through plain getters and setters.
 */
package uniform.custom.data.modulebean.entity;

import java.io.Serializable;
import java.util.List;

import lib.common.data.module.bean.ClickBean;

public class RowsBean implements Serializable{


    public String type;
    public String style;
    public String headerName;
    /**
     * ClickBean comes from a shared library; serializing a row also serializes this object and
     * every ElementsBean in elements, so they must be Serializable too.
     */
    public ClickBean click;
    public List<ElementsBean> elements;

    public ClickBean getClick() {
        return click;
    }

    public List<ElementsBean> getElements() {
        return elements;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public void setClick(ClickBean click) {
        this.click = click;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }


}
