package com.TalteVo.model;

import java.util.ArrayList;

/**
 * A live value of the sport screen (Chinese and English label, value), or, for a sport type, its two
 * lists of such values.
 */
public class MainSportInfo {
    private String cname;
    private String ename;
    private String value;
    private ArrayList<MainSportInfo> mpropertyList;
    private ArrayList<MainSportInfo> mpropertytwnList;

    public String getCname() { return cname; }
    public void setCname(String cname) { this.cname = cname; }
    public String getEname() { return ename; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public ArrayList<MainSportInfo> getMpropertyList() { return mpropertyList; }
    public ArrayList<MainSportInfo> getMpropertytwnList() { return mpropertytwnList; }
}
