// Stand-in for the AMap 3D map SDK (not served by the registry): a marker the map keeps until it is removed.
package com.amap.api.maps.model;

public final class Marker {
    private final Runnable onRemove;
    private final LatLng position;
    private BitmapDescriptor icon;
    private String snippet;
    private Object object;

    /** onRemove: how the owning map forgets this marker. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.position = options.position;
        this.icon = options.icon;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() { return position; }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public String getSnippet() { return snippet; }

    public void setSnippet(String snippet) { this.snippet = snippet; }

    public Object getObject() { return object; }

    public void setObject(Object object) { this.object = object; }

    public void remove() { onRemove.run(); }
}
