/*
 * Plain stand-in for the PLDroidPlayer library (not served by any registry): called when
 * PLMediaPlayer has prepared its source.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {

    /**
     * preparedTime is the time the preparation took, in milliseconds.
     */
    void onPrepared(int preparedTime);
}
