/*
 * Carries the confirm-order outcome as code and msg, with the new order's numeric id and total
 * price in data.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of /api/market_product/confirmOrder. */
public class ProductOrderBean {
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * The total is a double, so formatting it for display is left to the reader.
         */
        private double totalPrice;
        private int orderId;

        public double getTotalPrice() { return totalPrice; }
        public int getOrderId() { return orderId; }
    }
}
