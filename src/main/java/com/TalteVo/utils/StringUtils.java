package com.TalteVo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;

/** String, money-amount and small system helpers. */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Drops trailing zeros of a decimal amount: "12.50" -> "12.5", "12.00" -> "12". */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /** An amount as BigDecimal; an empty amount is zero. */
    public static BigDecimal convToDecimal(String s) {
        return isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    public static BigDecimal convToDecimal(int i) {
        return BigDecimal.valueOf(i);
    }

    public static BigDecimal convToDecimal(double d) {
        return BigDecimal.valueOf(d);
    }

    /** Seconds as "HH:mm:ss". */
    public static String change(long second) {
        return String.format("%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /** Puts text on the system clipboard. */
    public static void clipboard(String text) {
        ClipboardManager cm = (ClipboardManager) App.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** True when the app with this package name is installed. */
    public static boolean uninstallSoftware(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
