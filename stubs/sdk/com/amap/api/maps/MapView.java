// Stand-in for the AMap 3D map SDK (not served by the registry): no map tiles; draws the map's lines and markers fitted to the view, and reports marker taps.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double[] frame;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEFEBE3);
        linePaint.setStyle(Paint.Style.STROKE);
        dotPaint.setColor(0xFFE53935);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LatLng> all = new ArrayList<>();
        for (Polyline line : map.getPolylines()) all.addAll(line.getPoints());
        for (Marker m : map.getMapScreenMarkers()) if (m.getPosition() != null) all.add(m.getPosition());
        if (all.isEmpty()) return;
        frame = AMap.bounds(all);
        for (Polyline line : map.getPolylines()) {
            PolylineOptions o = line.getOptions();
            if (!o.isVisible() || line.getPoints().size() < 2) continue;
            linePaint.setColor(o.getColor());
            linePaint.setStrokeWidth(o.getWidth());
            linePaint.setPathEffect(o.isDottedLine() ? new DashPathEffect(new float[] {20, 12}, 0) : null);
            float[] prev = toScreen(line.getPoints().get(0));
            for (int i = 1; i < line.getPoints().size(); i++) {
                float[] next = toScreen(line.getPoints().get(i));
                canvas.drawLine(prev[0], prev[1], next[0], next[1], linePaint);
                prev = next;
            }
        }
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getPosition() == null) continue;
            float[] p = toScreen(m.getPosition());
            Bitmap icon = m.getIcon() != null ? m.getIcon().getBitmap() : null;
            if (icon != null && !icon.isRecycled()) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), null);
            } else {
                canvas.drawCircle(p[0], p[1], 12, dotPaint);
            }
        }
    }

    /** Fits the bounding box of everything on the map into the view, north up, with a margin. */
    private float[] toScreen(LatLng point) {
        float margin = 48;
        float w = Math.max(1, getWidth() - 2 * margin);
        float h = Math.max(1, getHeight() - 2 * margin);
        double latSpan = Math.max(frame[2] - frame[0], 1e-6);
        double lngSpan = Math.max(frame[3] - frame[1], 1e-6);
        float x = margin + (float) ((point.longitude - frame[1]) / lngSpan * w);
        float y = margin + (float) ((frame[2] - point.latitude) / latSpan * h);
        return new float[] {x, y};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || frame == null) return super.onTouchEvent(event);
        List<Marker> markers = map.getMapScreenMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.getPosition() == null) continue;
            float[] p = toScreen(m.getPosition());
            Bitmap icon = m.getIcon() != null ? m.getIcon().getBitmap() : null;
            float halfW = icon != null ? Math.max(icon.getWidth() / 2f, 24) : 24;
            float height = icon != null ? Math.max(icon.getHeight(), 48) : 48;
            if (Math.abs(event.getX() - p[0]) <= halfW && event.getY() <= p[1] + 12 && event.getY() >= p[1] - height) {
                map.dispatchMarkerClick(m);
                return true;
            }
        }
        return performClick();
    }
}
