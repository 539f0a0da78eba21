/*
 * Plain stand-in for the PLDroidPlayer library (not served by any registry): called when
 * PLMediaPlayer reaches the end of its source.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {

    void onCompletion();
}
