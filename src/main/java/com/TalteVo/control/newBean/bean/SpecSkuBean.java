package com.TalteVo.control.newBean.bean;

/** One "spec:value" piece of a SKU string, kept to sort the pieces into the server's order. */
public class SpecSkuBean {
    private String specKey;
    private String specValue;

    public String getSpecKey() { return specKey; }
    public void setSpecKey(String specKey) { this.specKey = specKey; }
    public String getSpecValue() { return specValue; }
    public void setSpecValue(String specValue) { this.specValue = specValue; }
}
