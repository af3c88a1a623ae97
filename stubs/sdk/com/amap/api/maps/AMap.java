// Stand-in for the AMap 3D map SDK (not served by the registry): keeps the map's markers and lines in memory and hands clicks to listeners.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final Marker.Owner owner = new Marker.Owner() {
        @Override
        public void onMarkerChanged(Marker marker, boolean removed) {
            if (removed) markers.remove(marker);
            view.invalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(owner, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] holder = new Polyline[1];
        holder[0] = new Polyline(options, () -> {
            polylines.remove(holder[0]);
            view.invalidate();
        });
        polylines.add(holder[0]);
        view.invalidate();
        return holder[0];
    }

    public List<Marker> getMapScreenMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    List<Polyline> getPolylines() {
        return polylines;
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void removeOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    /** Hands a click on the marker to the listeners, newest first, until one consumes it. */
    boolean dispatchMarkerClick(Marker marker) {
        List<OnMarkerClickListener> copy = new ArrayList<>(markerClickListeners);
        for (int i = copy.size() - 1; i >= 0; i--) {
            if (copy.get(i).onMarkerClick(marker)) return true;
        }
        return false;
    }

    static double[] bounds(List<LatLng> points) {
        double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (LatLng p : points) {
            b[0] = Math.min(b[0], p.latitude);
            b[1] = Math.min(b[1], p.longitude);
            b[2] = Math.max(b[2], p.latitude);
            b[3] = Math.max(b[3], p.longitude);
        }
        return b;
    }
}
