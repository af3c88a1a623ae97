package com.TalteVo.control.brand;

import java.util.List;

/** One attribute filter sent as JSON: the checked value ids, combined by selectType ("or"/"and"). */
public class AttrsRequestBean {
    private List<Integer> value;
    private String selectType;

    public void setValue(List<Integer> value) { this.value = value; }
    public void setSelectType(String selectType) { this.selectType = selectType; }
}
