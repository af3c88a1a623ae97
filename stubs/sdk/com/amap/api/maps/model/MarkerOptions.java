// Stand-in for the AMap 3D map SDK (not served by the registry): what a new marker looks like.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String snippet;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }

    /** Markers cannot be dragged here. */
    public MarkerOptions draggable(boolean draggable) { return this; }
}
