/*
 * Read-only holder of the wallet answer: two balances kept as strings and a member flag.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of /api/wallet/info as the order screen reads it. */
public class WalletInfoBean {
    private DataDTO data;

    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String normalBalance;
        private String vipBalance;
        /**
         * isVip is an int flag, not a boolean; unfilled it reads 0.
         */
        private int isVip;

        public String getNormalBalance() { return normalBalance; }
        public String getVipBalance() { return vipBalance; }
        public int getIsVip() { return isVip; }
    }
}
