/*
 * Pairs one template record with a list of item records, both held as public nested static
 * classes. Many fields are typed Object, so they accept any value, and only a few are typed
 * Integer or String.
 */
package com.teltevex.vep.bean;

import java.io.Serializable;
import java.util.List;

public class GuildBean{

    public TemplateBean template;
    public List<TemplateItemsBean> templateItems;

    /**
     * Only loginCheck, releaseStatus and wjStatus are Integer, and the wj fields are String. The
     * rest are Object and need a cast or type check before use.
     */
    public static class TemplateBean {

        public Object branchId;
        public Object collectNum;
        public Object createTime;
        public Object createUserId;
        public Object editCheck;
        public Object endTime;
        public Object id;
        public Object isDel;
        public Integer loginCheck;
        public Object onceCheck;
        public Integer releaseStatus;
        public Object saasId;
        public Object startTime;
        public Object status;
        public Object topicNum;
        public Object updateTime;
        public Object updateUserId;
        public String wjAbstract;
        public String wjId;
        public Integer wjStatus;
        public String wjTitle;
    }

    /**
     * Only the item class implements Serializable, so items can go through Java serialization on
     * their own. Its Object fields must then hold serializable values, or serialization throws
     * NotSerializableException.
     */
    public static class TemplateItemsBean implements Serializable {

        public Object collectNum;
        public Object createTime;
        public Object createUserId;
        public String data_content;
        public Object id;
        public Integer identityCheck;
        public Object isDel;
        public String itemContent;
        public String itemId;
        public String itemRemark;
        public String itemTitle;
        public Integer itemType;
        public Integer mobileCheck;
        public Integer mustStatus;
        public Object updateTime;
        public Object updateUserId;
        public String wjId;
    }
}
