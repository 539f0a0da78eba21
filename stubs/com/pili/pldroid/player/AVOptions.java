/*
 * Stand-in for the PLDroidPlayer library (not served by any registry): the player's options, set by
 * name. android.media.MediaPlayer, which PLMediaPlayer wraps, has no such settings, so they are only
 * kept.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Integer> mOptions = new HashMap<>();

    public void setInteger(String key, int value) {
        mOptions.put(key, value);
    }
}
