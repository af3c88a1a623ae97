// Stand-in for the danikula video cache (not served by the registry): no local proxy and no cache; getProxyUrl passes the URL through.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public String getProxyUrl(String url) { return url; }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheSize(long bytes) { return this; }

        public HttpProxyCacheServer build() { return new HttpProxyCacheServer(); }
    }
}
