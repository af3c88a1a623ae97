/*
 * Holds one sport type entry: a numeric id, a String net_url, an int local_url and a name, all set
 * by the one four-argument constructor and changeable afterwards through setters.
 */
package com.TalteVo.control.newBean.bean;

public class CustomizeSportTypeBean {


    @Override
    public String toString() {
        return "CustomizeSportTypeBean{" +
                "sport_type_id=" + sport_type_id +
                ", net_url='" + net_url + '\'' +
                ", local_url=" + local_url +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * No no-argument constructor exists, so every instance must be built with all four values at
     * once; note that local_url takes an int while net_url takes a String.
     */
    public CustomizeSportTypeBean(int sport_type_id, String net_url, int local_url, String name) {
        this.sport_type_id = sport_type_id;
        this.net_url = net_url;
        this.local_url = local_url;
        this.name = name;
    }



    public int getSport_type_id() {
        return sport_type_id;
    }

    public void setSport_type_id(int sport_type_id) {
        this.sport_type_id = sport_type_id;
    }

    public String getNet_url() {
        return net_url;
    }

    public void setNet_url(String net_url) {
        this.net_url = net_url;
    }

    public int getLocal_url() {
        return local_url;
    }

    public void setLocal_url(int local_url) {
        this.local_url = local_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private int sport_type_id;
    private String net_url;
    private int local_url;
    private String name;
}
