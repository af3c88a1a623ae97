package com.TalteVo.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formats for prices, distances and speeds. */
public class PriceUtils {

    private static final PriceUtils INSTANCE = new PriceUtils();

    public static PriceUtils getInstance() {
        return INSTANCE;
    }

    /** a / b, at most two decimals, trailing zeros dropped: ("250", "100") -> "2.5". */
    public String gteDividePrice(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** Two decimals: 2.5 -> "2.50". */
    public String formatFloatNumber(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A price with two decimals: 12.5 -> "12.50". */
    public String getPriceTwoDecimal(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
