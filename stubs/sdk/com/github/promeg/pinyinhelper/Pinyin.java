// Stand-in for TinyPinyin (not served by the registry): Chinese characters go through the framework ICU Han-Latin transliterator.
package com.github.promeg.pinyinhelper;

import android.os.Build;

public final class Pinyin {
    private static Object transliterator;
    private Pinyin() {
    }

    /** The upper-case pinyin of a Chinese character without tone, e.g. "ZHONG"; any other char as itself. */
    public static String toPinyin(char c) {
        if (!isChinese(c) || Build.VERSION.SDK_INT < 29) return String.valueOf(c);
        synchronized (Pinyin.class) {
            if (transliterator == null) {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
            }
            String s = ((android.icu.text.Transliterator) transliterator).transliterate(String.valueOf(c)).trim();
            return s.isEmpty() ? String.valueOf(c) : s;
        }
    }

    public static boolean isChinese(char c) { return c >= '\u4E00' && c <= '\u9FA5' || c == '\u3007'; }
}
