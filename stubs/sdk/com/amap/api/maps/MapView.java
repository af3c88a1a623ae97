// Stand-in for the AMap 3D map SDK (not served by the registry): a plain FrameLayout (no map tiles) that owns the AMap holding its markers and lines.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AMap getMap() { return map; }
    public void onCreate(Bundle savedInstanceState) {
    }
    public void onResume() {
    }
    public void onPause() {
    }

    public void onDestroy() { map.clear(); }
    public void onSaveInstanceState(Bundle outState) {
    }
}
