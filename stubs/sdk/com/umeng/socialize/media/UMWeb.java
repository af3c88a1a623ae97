// Stand-in for the Umeng share SDK (not served by the registry): a web page link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) { this.url = url; }

    public String toUrl() { return url; }

    @Override
    public String toShareText() {
        StringBuilder sb = new StringBuilder();
        if (getTitle() != null) sb.append(getTitle()).append('\n');
        if (getDescription() != null) sb.append(getDescription()).append('\n');
        return sb.append(url).toString();
    }
}
