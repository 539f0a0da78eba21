/*
 * Plain stand-in for the PLDroidPlayer library (not served by any registry): called with
 * PLMediaPlayer's information events (android.media.MediaPlayer's codes, e.g. 701/702 buffering
 * start/end, 3 first video frame rendered).
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {

    void onInfo(int what, int extra);
}
