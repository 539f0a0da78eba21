/*
 * Plain stand-in for the PLDroidPlayer library (not served by any registry): called with how much of
 * the source PLMediaPlayer has buffered, in percent.
 */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {

    void onBufferingUpdate(int percent);
}
