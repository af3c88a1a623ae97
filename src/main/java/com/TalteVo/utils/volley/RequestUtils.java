package com.TalteVo.utils.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue; requests are tagged with the screen that sent them. */
public class RequestUtils {

    private static RequestQueue queue;

    public static void init(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /** Cancels the requests tagged with tag (a screen that is going away). */
    public static void cancelAll(Object tag) {
        if (queue != null) {
            queue.cancelAll(tag);
        }
    }
}
