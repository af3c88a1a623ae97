/*
 * Wraps the default address: the record id, the recipient's name and mobile, and the street
 * address. Province, city and county names are kept as separate strings, so a caller joins them to
 * show a full line.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of /api/user_address/getDefaultAddress; data is null when the user has no default address. */
public class AddressDefBean {
    private DataDTO data;

    public DataDTO getData() { return data; }

    public static class DataDTO {
        private int id;
        private String name;
        private String mobile;
        private String address;
        private String provinceName;
        private String cityName;
        private String countyName;

        /**
         * Every getter returns the value as received; nothing is trimmed, joined or checked here.
         */
        public int getId() { return id; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getAddress() { return address; }
        public String getProvinceName() { return provinceName; }
        public String getCityName() { return cityName; }
        public String getCountyName() { return countyName; }
    }
}
