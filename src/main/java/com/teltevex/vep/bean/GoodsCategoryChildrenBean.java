/*
 * Models a lower node of the category tree with the same public fields and plain accessors as
 * GoodsCategoryBean, plus parentName. It shares no supertype with GoodsCategoryBean, so a field
 * added to one class does not appear in the other. Its children list uses this same class, so one
 * type serves every level below the top.
 */
package com.teltevex.vep.bean;

import java.util.List;

/**
 * Second level of the category tree. It sits in GoodsCategoryBean.children, adds parentName, and
 * holds the third level as GoodsCategoryChildrenBean items too.
 */
public class GoodsCategoryChildrenBean {

    /**
     * Both flags are primitive and start false, while every Integer field starts null until a
     * value is assigned.
     */
    public boolean isSelect;
    public boolean showTag;
    public Integer branchId;
    public Integer businessType;
    public String code;
    public Integer goodsCount;
    public String icon;
    public Integer id;
    public Integer level;
    public String name;
    public Integer parentId;
    /**
     * parentName is stored apart from parentId, and nothing here keeps the two in step.
     */
    public String parentName;
    public Integer seq;
    public Integer status;
    public Integer saasId;
    /**
     * The list holds this same class, so the type allows any depth. It is null until set, so
     * recursive walks must test it at each level before descending.
     */
    public List<GoodsCategoryChildrenBean> children;

    public Integer getBranchId() {
        return branchId;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns the stored name as is. It is not looked up from parentId.
     */
    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<GoodsCategoryChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<GoodsCategoryChildrenBean> children) {
        this.children = children;
    }

    /**
     * The JavaBean boolean naming makes the property select, even though the field is isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Assigns without this. because the parameter name select differs from the field name.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowTag() {
        return showTag;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public Integer getSaasId() {
        return saasId;
    }

    public void setSaasId(Integer saasId) {
        this.saasId = saasId;
    }
}
