// Stand-in for the AMap 3D map SDK (not served by the registry): points and style of a new line (colour and width are kept; nothing is drawn).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xFF000000;
    float width = 10f;

    public PolylineOptions add(LatLng point) { points.add(point); return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions setDottedLine(boolean dotted) { return this; }

    public PolylineOptions visible(boolean visible) { return this; }

    public PolylineOptions geodesic(boolean geodesic) { return this; }

    public PolylineOptions useGradient(boolean useGradient) { return this; }

    public PolylineOptions setUseTexture(boolean useTexture) { return this; }
}
