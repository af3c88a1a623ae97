// Stand-in for the AMap 3D map SDK (not served by the registry): keeps the map's markers and lines in memory; no map is drawn.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();

    private final View view;

    AMap(View view) {
        this.view = view;
    }

    /** The map view drawn into a bitmap, handed to the listener after the current message, as the SDK does. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        view.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, () -> markers.remove(marker[0]));
        markers.add(marker[0]);
        return marker[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] line = new Polyline[1];
        line[0] = new Polyline(options, () -> polylines.remove(line[0]));
        polylines.add(line[0]);
        return line[0];
    }

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    /** The lines now on the map, in the order they were added. */
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    /** What the map does when the user taps a marker: the registered listeners in turn, until one consumes the tap. */
    public boolean tapMarker(Marker marker) {
        for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) {
            if (l.onMarkerClick(marker)) return true;
        }
        return false;
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void removeOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListeners.remove(listener); }

    public void clear() {
        markers.clear();
        polylines.clear();
    }
}
