/*
 * Parses the filter drawer: data.signs lists the equipment types, and data.values holds, for each
 * signId, its list of Search filters. A reader pairs a Values entry with a sign by comparing
 * signId, then handles each Search by its type. The user's choices are stored in these same parsed
 * objects through setChecked and setInput_min/setInput_max. Loading a new answer therefore starts
 * with fresh flags and inputs.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/**
 * Answer of the brand filter call: the equipment types (signs) and, per type, its filters (values.search):
 * type "attr" (choices), "range" (min..max, showType 1 typed, 2 picked from attrRangeValues) or "brands".
 * The checked flags and input_min/input_max hold the user's choices.
 */
public class FilterCaseBean {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        /**
         * Signs and values are separate lists linked by signId, not by position.
         */
        private List<Signs> signs;
        private List<Values> values;

        public List<Signs> getSigns() { return signs; }
        public List<Values> getValues() { return values; }

        public static class Signs {
            private int signId;
            private String name;
            /**
             * Written by FilterItemAdapter, which after a tap leaves only the tapped sign's id
             * checked.
             */
            private boolean checked;

            public int getSignId() { return signId; }
            public String getName() { return name; }
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
        }

        public static class Values {
            private int signId;
            private List<Search> search;

            public int getSignId() { return signId; }
            public List<Search> getSearch() { return search; }

            public static class Search {
                /**
                 * Decides which fields apply: attrs for "attr", brands for "brands", and min, max,
                 * the input bounds and attrRangeValues for "range". Fields of the other kinds are
                 * not meant to be read.
                 */
                private String type;
                private int showType;
                private String name;
                private int attrId;
                private String attrType;
                private int line_show_num;
                /**
                 * Bounds and inputs are all ints, so a decimal entry must be converted before
                 * setInput_min or setInput_max can take it.
                 */
                private int min;
                private int max;
                private int input_min;
                private int input_max;
                private List<AttrRangeValues> attrRangeValues;
                private List<Attrs> attrs;
                private List<Brands> brands;

                public String getType() { return type; }
                public int getShowType() { return showType; }
                public String getName() { return name; }
                public int getAttrId() { return attrId; }
                public String getAttrType() { return attrType; }
                public int getLine_show_num() { return line_show_num; }
                public int getMin() { return min; }
                public int getMax() { return max; }
                public int getInput_min() { return input_min; }
                public void setInput_min(int input_min) { this.input_min = input_min; }
                public int getInput_max() { return input_max; }
                public void setInput_max(int input_max) { this.input_max = input_max; }
                public List<AttrRangeValues> getAttrRangeValues() { return attrRangeValues; }
                public List<Attrs> getAttrs() { return attrs; }
                public List<Brands> getBrands() { return brands; }

                public static class AttrRangeValues {
                    private String value;

                    public String getValue() { return value; }
                }

                public static class Attrs {
                    private int attr_value_id;
                    private String name;
                    /**
                     * Each value keeps its own flag, so several can be checked at once;
                     * AttrsRequestBean sends them with selectType "or" or "and".
                     */
                    private boolean checked;

                    public int getAttr_value_id() { return attr_value_id; }
                    public String getName() { return name; }
                    public boolean isChecked() { return checked; }
                    public void setChecked(boolean checked) { this.checked = checked; }
                }

                public static class Brands {
                    private int brandId;
                    private String name;
                    /**
                     * Also an independent flag per brand; nothing here limits how many are
                     * checked.
                     */
                    private boolean checked;

                    public int getBrandId() { return brandId; }
                    public String getName() { return name; }
                    public boolean isChecked() { return checked; }
                    public void setChecked(boolean checked) { this.checked = checked; }
                }
            }
        }
    }
}
