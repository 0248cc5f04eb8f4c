/*
 * Models one top-level node of a category tree as public fields with plain getters and setters.
 * Selection and tag flags sit beside the id, level, parent and ordering values. Children link down
 * to GoodsCategoryChildrenBean nodes. Nothing here builds or validates the tree; the values are
 * only stored and returned.
 */
package com.teltevex.vep.bean;

import java.util.List;

/**
 * One top-level goods category. Its children are GoodsCategoryChildrenBean items, whose own
 * children (the third level) are GoodsCategoryChildrenBean again.
 */
public class GoodsCategoryBean {
    /**
     * isSelect and showTag are primitive booleans, so they start as false and can never be null,
     * unlike the Integer fields, which start as null.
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
    public Integer seq;
    public Integer status;
    public Integer parentId;
    public Integer saasId;
    /**
     * children has no initial list and stays null until set, so code that walks the tree must
     * check it before iterating.
     */
    public List<GoodsCategoryChildrenBean> children;

    /**
     * Each accessor only returns or assigns its field with no checks. Because the fields are also
     * public, direct field access and the accessors read and write the same state.
     */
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

    /**
     * Returns an Integer that may be null. Assigning it to an int unboxes it and throws
     * NullPointerException when no count was set.
     */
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
     * The boolean accessor pair is isSelect and setSelect, the JavaBean boolean pattern, so tools
     * that map properties see a property named select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The field is assigned without this. because the parameter is named select, so it does not
     * shadow the field isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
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
