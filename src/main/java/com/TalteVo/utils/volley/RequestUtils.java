package com.TalteVo.utils.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** The app's one Volley request queue; requests are tagged with the screen that sent them. */
public class RequestUtils {

    private static RequestQueue queue;

    public static void init(Context context) {
        // Built as Volley.newRequestQueue builds it on API 9 and later (HttpURLConnection), without the
        // Volley class, whose pre-API-9 branch names the Apache HTTP classes newer Androids leave out.
        queue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
    }

    /** Cancels the requests tagged with tag (a screen that is going away). */
    public static void cancelAll(Object tag) {
        if (queue != null) {
            queue.cancelAll(tag);
        }
    }
}
