/*
 * Serializable page payload holding a version string, a page name and a content list typed as
 * Object, so callers must check or cast each element; serializing it also needs every content
 * element to be Serializable.
 */
package uniform.custom.data.modulebean.entity;

import java.io.Serializable;
import java.util.List;

public class PageDataBean implements Serializable {

    public String version;
    public String pagename;
    public List<Object> content;




    public List<Object> getContent() {
        return content;
    }

    public String getPagename() {
        return pagename;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(List<Object> content) {
        this.content = content;
    }

    public void setPagename(String pagename) {
        this.pagename = pagename;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
