/*
 * Reads the interest list answer: a numeric code, then data.list of InterestItem entries. There
 * are only getters, so nothing in these classes changes a value after it is filled.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of api/user/getallinterest: every interest. */
public class InterestBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<InterestItem> list;

        public List<InterestItem> getList() { return list; }
    }

    /**
     * Pairs an interest's numeric interest_id with its display name.
     */
    public static class InterestItem {
        private int interest_id;
        private String name;

        public int getInterest_id() { return interest_id; }
        public String getName() { return name; }
    }
}
