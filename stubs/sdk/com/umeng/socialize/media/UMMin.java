// Stand-in for the Umeng share SDK (not served by the registry): a WeChat mini-program card; a plain share carries its fallback web page link.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private final String webpageUrl;
    private String path;
    private String userName;

    public UMMin(String webpageUrl) { this.webpageUrl = webpageUrl; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    @Override
    public String toShareText() {
        StringBuilder sb = new StringBuilder();
        if (getTitle() != null) sb.append(getTitle()).append('\n');
        if (getDescription() != null) sb.append(getDescription()).append('\n');
        return sb.append(webpageUrl).toString();
    }
}
