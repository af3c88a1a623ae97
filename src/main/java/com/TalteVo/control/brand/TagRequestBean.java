package com.TalteVo.control.brand;

/** A quick filter handed to BrandDetailActivity as JSON: type "tag" or "attr" and its id. */
public class TagRequestBean {
    private int id;
    private String type;

    public void setId(int id) { this.id = id; }
    public void setType(String type) { this.type = type; }
}
