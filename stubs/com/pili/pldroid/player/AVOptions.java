/*
 * Plain stand-in for the PLDroidPlayer library (not served by any registry): the player's options,
 * set by name. android.media.MediaPlayer, which PLMediaPlayer wraps, has no such settings, so
 * setting one does nothing.
 */
package com.pili.pldroid.player;

public class AVOptions {

    public void setInteger(String key, int value) {
    }
}
