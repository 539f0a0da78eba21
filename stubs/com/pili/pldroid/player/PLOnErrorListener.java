/*
 * Plain stand-in for the PLDroidPlayer library (not served by any registry): called when
 * PLMediaPlayer fails, with -2 when the source could not be opened, -3 on an I/O error and -1
 * otherwise.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    /**
     * Returns true when the error is handled; false lets the player report completion.
     */
    boolean onError(int errorCode);
}
