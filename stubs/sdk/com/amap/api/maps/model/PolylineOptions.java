// Stand-in for the AMap 3D map SDK (not served by the registry): points and style of a new line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xFF000000;
    private float width = 10f;
    private boolean dottedLine;
    private boolean visible = true;
    private boolean geodesic;
    private boolean useGradient;
    private boolean useTexture;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        this.dottedLine = dotted;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        this.useGradient = useGradient;
        return this;
    }

    public PolylineOptions setUseTexture(boolean useTexture) {
        this.useTexture = useTexture;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isGeodesic() {
        return geodesic;
    }
}
