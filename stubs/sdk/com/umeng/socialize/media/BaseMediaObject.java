// Stand-in for the Umeng share SDK (not served by the registry): what every shared item has: a title, a description and a thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public UMImage getThumbImage() { return thumb; }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }

    /** The text a plain ACTION_SEND carries for this item. */
    public abstract String toShareText();
}
