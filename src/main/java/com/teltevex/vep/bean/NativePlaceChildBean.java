package com.teltevex.vep.bean;

/**
 * One region (province, city or area) of a native-place choice, as SelectedAreaBean holds it:
 * the region's code and its name. Gson fills the fields from the keys of the same names.
 */
public class NativePlaceChildBean {

    public String code;
    public String name;
}
