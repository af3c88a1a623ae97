package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of /api/content_map/keywords: the words that make clipboard text worth parsing. */
public class KeyWordsBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<String> keywords;

        public List<String> getKeywords() { return keywords; }
    }
}
