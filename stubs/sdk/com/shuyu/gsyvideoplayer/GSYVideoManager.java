// Stand-in for GSYVideoPlayer (not served by the registry): knows the live players so all can be released at once.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GSYVideoManager {
    private static final Set<StandardGSYVideoPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    public static synchronized void register(StandardGSYVideoPlayer player) { PLAYERS.add(player); }

    public static void releaseAllVideos() {
        ArrayList<StandardGSYVideoPlayer> copy;
        synchronized (GSYVideoManager.class) { copy = new ArrayList<>(PLAYERS); }
        for (StandardGSYVideoPlayer p : copy) p.release();
    }
}
