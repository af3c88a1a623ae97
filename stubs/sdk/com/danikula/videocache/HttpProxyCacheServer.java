// Stand-in for the danikula video cache (not served by the registry): no local proxy; getProxyUrl passes the URL through.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private final long maxCacheSize;

    private HttpProxyCacheServer(long maxCacheSize) { this.maxCacheSize = maxCacheSize; }

    public String getProxyUrl(String url) { return url; }

    public static final class Builder {
        private long maxCacheSize = 512L * 1024 * 1024;
        public Builder(Context context) {
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public HttpProxyCacheServer build() { return new HttpProxyCacheServer(maxCacheSize); }
    }
}
