/*
 * Read-only record of one consumption entry: its title, order number, amount paid and amount
 * saved, all held as strings with getters only.
 */
package com.fenbenia.member.bean;

public class ConsumeListItem {

    private String title;
    private String orderNum;
    /**
     * The amount is kept as text and shown as received, without numeric parsing.
     */
    private String realPay;
    private String saved;

    public String getTitle() {
        return title;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getRealPay() {
        return realPay;
    }

    public String getSaved() {
        return saved;
    }
}
