package com.TalteVo.others.utils;

import android.app.Activity;
import android.webkit.WebView;

/** Shows an HTML fragment from the server in a web view, images scaled to the view's width. */
public class WebToHtml {

    public static void setWeb(WebView webView, String html, Activity activity) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style></head><body>"
                + html + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
