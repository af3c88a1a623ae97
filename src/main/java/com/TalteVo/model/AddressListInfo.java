/*
 * Holds the address-list answer: data is a plain list, each entry a full address with contact name
 * and mobile, street text, province, city and county names with their codes, and a default flag.
 */
package com.TalteVo.model;

import java.io.Serializable;
import java.util.List;

/** Answer of /api/user_address/index: the user's addresses. */
public class AddressListInfo {
    private List<DataDTO> data;

    public List<DataDTO> getData() { return data; }

    /** One address; Serializable because AddressListActivity hands it to AddAddressActivity. */
    public static class DataDTO implements Serializable {
        /**
         * No serialVersionUID is declared, so Java derives one from the class shape; adding or
         * removing fields changes it.
         */
        private int id;
        private String name;
        private String mobile;
        private String address;
        private String provinceName;
        private String cityName;
        private String countyName;
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        /**
         * isDefault is an int flag, not a boolean; unfilled it reads 0.
         */
        private int isDefault;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getAddress() { return address; }
        public String getProvinceName() { return provinceName; }
        public String getCityName() { return cityName; }
        public String getCountyName() { return countyName; }
        public String getProvinceCode() { return provinceCode; }
        public String getCityCode() { return cityCode; }
        public String getCountyCode() { return countyCode; }
        public int getIsDefault() { return isDefault; }
    }
}
