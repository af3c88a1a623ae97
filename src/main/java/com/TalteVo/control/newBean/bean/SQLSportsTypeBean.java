/*
 * A row is built through the seven-argument constructor; local_image is the only value with a
 * setter, so a row's local image can change while its id and other columns stay fixed. equals and
 * hashCode read only sport_type_id, so two rows with id 3 and different names are equal, and a
 * HashSet keeps just one.
 */
package com.TalteVo.control.newBean.bean;

import java.util.Objects;

/** A row of the local sport type table; islike "1" marks the user's sports. Equal when the sport id is. */
public class SQLSportsTypeBean {
    private int sport_type_id;
    private String name;
    private String en_name;
    private String img;
    private String remark;
    private int local_image;
    /**
     * The flag is a string, so the check is against "1", not the int 1.
     */
    private String islike;

    public SQLSportsTypeBean(int sport_type_id, String name, String en_name, String img, String remark, int local_image, String islike) {
        this.sport_type_id = sport_type_id;
        this.name = name;
        this.en_name = en_name;
        this.img = img;
        this.remark = remark;
        this.local_image = local_image;
        this.islike = islike;
    }

    public int getSport_type_id() { return sport_type_id; }
    public String getName() { return name; }
    public String getEn_name() { return en_name; }
    public String getImg() { return img; }
    public String getRemark() { return remark; }
    public int getLocal_image() { return local_image; }
    public void setLocal_image(int local_image) { this.local_image = local_image; }
    public String getIslike() { return islike; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof SQLSportsTypeBean && ((SQLSportsTypeBean) o).sport_type_id == sport_type_id;
    }

    /**
     * Objects.hash of a single int gives 31 plus the id, for example 34 for id 3. It agrees with
     * equals because both read only the id.
     */
    @Override
    public int hashCode() { return Objects.hash(sport_type_id); }
}
