package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of /api/districts: the provinces, cities or counties under one parent code. */
public class DistrictsBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String code;
        private String name;
        private String firstPyWords;

        public String getCode() { return code; }
        public String getName() { return name; }
        public String getFirstPyWords() { return firstPyWords; }
    }
}
