/*
 * Plain stand-in for the PLDroidPlayer library (not served by any registry): a video player over
 * android.media.MediaPlayer, with the library's listeners and its numerator/denominator speed value.
 */
package com.pili.pldroid.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Wraps android.media.MediaPlayer and forwards each of its callbacks to the matching PL listener,
 * if one is set. An error before preparation is reported as -2, an I/O error after it as -3, and
 * any other error as -1. When no error listener is set, onError returns false, so MediaPlayer goes
 * on to report completion. A speed set before preparation is kept and applied in the prepared
 * callback.
 */
public class PLMediaPlayer {

    private static final int ERROR_UNKNOWN = -1;
    private static final int ERROR_OPEN_FAILED = -2;
    private static final int ERROR_IO = -3;

    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private boolean mPrepared;
    private long mPrepareStartTime;
    /**
     * The speed asked for with setPlaySpeed; 0 while none was asked for.
     */
    private float mSpeed;

    private PLOnPreparedListener mOnPreparedListener;
    private PLOnInfoListener mOnInfoListener;
    private PLOnCompletionListener mOnCompletionListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener;

    public PLMediaPlayer(Context context, AVOptions options) {
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                applySpeed();
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - mPrepareStartTime));
                }
            }
        });
        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(what, extra);
                }
                return true;
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mOnErrorListener == null) {
                    return false;
                }
                int errorCode = ERROR_UNKNOWN;
                if (!mPrepared) {
                    errorCode = ERROR_OPEN_FAILED;
                } else if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                    errorCode = ERROR_IO;
                }
                return mOnErrorListener.onError(errorCode);
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mOnBufferingUpdateListener != null) {
                    mOnBufferingUpdateListener.onBufferingUpdate(percent);
                }
            }
        });
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setDataSource(String path) throws IOException {
        mMediaPlayer.setDataSource(path);
    }

    public void setDisplay(SurfaceHolder holder) {
        mMediaPlayer.setDisplay(holder);
    }

    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    public void setWakeMode(Context context, int mode) {
        mMediaPlayer.setWakeMode(context, mode);
    }

    public void prepareAsync() {
        mPrepareStartTime = SystemClock.elapsedRealtime();
        mMediaPlayer.prepareAsync();
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public void stop() {
        mMediaPlayer.stop();
    }

    public void release() {
        mMediaPlayer.release();
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void seekTo(long msec) {
        mMediaPlayer.seekTo((int) msec);
    }

    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    public int getVideoWidth() {
        return mMediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    /**
     * speed holds the numerator in its high 16 bits and the denominator in its low 16 bits, e.g.
     * 0x30002 is 3/2 = 1.5. Before the source is prepared the speed is kept and applied once it is.
     */
    public void setPlaySpeed(int speed) {
        mSpeed = (float) (speed >>> 16) / (speed & 0xFFFF);
        if (mPrepared) {
            applySpeed();
        }
    }

    /**
     * Playback speed can be set from Android 6.0 on; earlier versions play at normal speed. Setting
     * a speed starts playback, so a player that was not playing is paused again.
     */
    private void applySpeed() {
        if (mSpeed != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean playing = mMediaPlayer.isPlaying();
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
            if (!playing && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
    }
}
