/*
 * Describes one selectable item with display text, a selection flag, a position, a colour and
 * price data. Each accessor reads or writes its public field directly, with no null conversion or
 * checks, so a null passed to a setter comes back as null. toString prints all fifteen fields on
 * one line.
 */
package com.teltevex.vep.bean;

public class WorkTypeItemBean {
    /**
     * id and position are plain ints and default to 0, while Integer fields such as sort and
     * status default to null, so only the boxed fields can show a missing value.
     */
    public int id;
    public int position;
    /**返回数据*/
    public Integer sort;
    public String name;
    public String nameKey;
    public String callBack;
    /**
     * Read through isSelect() and written through setSelect(), so bean-style tools see this as a
     * property named select rather than isSelect.
     */
    public boolean isSelect;
    public String backColor;

    public Integer serviceType;
    /**
     * Typed as Number so any numeric box fits, for example an Integer 30 or a Double 29.5; readers
     * convert with intValue() or doubleValue() as needed.
     */
    public Number doorPrice;
    public String priceUnit;
    public Integer minQuantity;
    public String productIcon;
    public String productDescription;
    public Integer status;

    public WorkTypeItemBean() {
    }

    /**
     * Sets only name and id; every other reference field stays null, position stays 0 and isSelect
     * stays false.
     */
    public WorkTypeItemBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Number getDoorPrice() {
        return doorPrice;
    }

    public void setDoorPrice(Number doorPrice) {
        this.doorPrice = doorPrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public Integer getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(Integer minQuantity) {
        this.minQuantity = minQuantity;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public String getNameKey() {
        return nameKey;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // doorPrice is printed in quotes like the text fields even though it is a Number, so a
        // price of 29.5 appears as doorPrice='29.5'; null fields print as null.
        return "WorkTypeItemBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameKey='" + nameKey + '\'' +
                ", callBack='" + callBack + '\'' +
                ", isSelect=" + isSelect +
                ", position=" + position +
                ", backColor='" + backColor + '\'' +
                ", sort=" + sort +
                ", serviceType=" + serviceType +
                ", doorPrice='" + doorPrice + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", minQuantity=" + minQuantity +
                ", productIcon='" + productIcon + '\'' +
                ", productDescription='" + productDescription + '\'' +
                ", status=" + status +
                '}';
    }
}
