package com.TalteVo.utils;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import kotlin.Pair;

/** Splits rich text from the server into blocks that screens lay out one by one. */
public class HtmlUtils {

    private static final Pattern IMG = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    /**
     * Blocks in document order: (1, image url as String) for each img tag and (2, styled text as
     * CharSequence) for the text between them; blank text is left out.
     */
    public static Observable<List<Pair<Integer, Object>>> parseHtml(String html) {
        return Observable.fromCallable(() -> {
            List<Pair<Integer, Object>> blocks = new ArrayList<>();
            Matcher m = IMG.matcher(html);
            int start = 0;
            while (m.find()) {
                addText(blocks, html.substring(start, m.start()));
                blocks.add(new Pair<>(1, m.group(1)));
                start = m.end();
            }
            addText(blocks, html.substring(start));
            return blocks;
        });
    }

    private static void addText(List<Pair<Integer, Object>> blocks, String part) {
        CharSequence text = Html.fromHtml(part, Html.FROM_HTML_MODE_LEGACY);
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        if (end > 0) {
            blocks.add(new Pair<>(2, text.subSequence(0, end)));
        }
    }
}
