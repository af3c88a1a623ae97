/*
 * One envelope serves two calls, so each caller reads only its part. data holds the market product
 * id and remaining stock for the check, while code and msg carry the exchange result.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of /api/shs_activity/exchangeCheck (data read) and /api/shs_activity/exchange (code, msg read). */
public class ExchangeCheckBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int marketProductId;
        private int stock;

        public int getMarketProductId() { return marketProductId; }
        public int getStock() { return stock; }
    }
}
