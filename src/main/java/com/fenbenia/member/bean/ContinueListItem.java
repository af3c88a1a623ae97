/*
 * Read-only list entry with a title, price, purchase time and expiry time as strings, plus flags
 * for showing a hint and for expiry.
 */
package com.fenbenia.member.bean;

public class ContinueListItem {

    private String title;
    private boolean showHint;
    private String price;
    private String purchaseTime;
    private String expireTime;
    /**
     * This is a stored flag; nothing here compares expireTime with the current time.
     */
    private boolean expired;

    public String getTitle() {
        return title;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public String getPrice() {
        return price;
    }

    public boolean isExpired() {
        return expired;
    }
}
