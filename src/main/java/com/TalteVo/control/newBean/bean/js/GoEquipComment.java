package com.TalteVo.control.newBean.bean.js;

/** Payload of the goEquipComment bridge message: the equipment to review. */
public class GoEquipComment {
    private int equipId;
    private String name;
    private String price;
    private String score;
    private String imageUrl;

    public int getEquipId() { return equipId; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getScore() { return score; }
    public String getImageUrl() { return imageUrl; }
}
