package com.TalteVo.control.newBean.bean;

/** Answer of api/reward/getrewardrule: the exchange rule, the exchange code and an HTML brief. */
public class RewardGetRewardRuleBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String rule;
        private String code;
        private String brief;

        public String getRule() { return rule; }
        public String getCode() { return code; }
        public String getBrief() { return brief; }
    }
}
