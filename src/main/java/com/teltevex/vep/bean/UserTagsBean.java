/*
 * Holds one user tag record in public fields; the Integer wrappers let a missing number stay null,
 * and Serializable allows Java serialization of instances.
 */
package com.teltevex.vep.bean;

import java.io.Serializable;

public class UserTagsBean implements Serializable {

    public Integer branchId;
    public String createTime;
    public Integer createUserId;
    public Integer id;
    public Integer isDel;
    public Integer saasId;
    public String tagName;
    public String tagUcode;
    public Integer type;
    public String ucode;
    public String updateTime;
    public Integer updateUserId;
    public Integer userId;
    
}
