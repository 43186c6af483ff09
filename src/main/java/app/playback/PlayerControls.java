/*
 * Declares what a media player exposes to its callers: start, pause, seek and reset, queries such
 * as position, duration, buffering and state, source preparation, and volume and mute settings.
 * Nested listener interfaces carry callbacks for progress, view dimensions, the playback lifecycle
 * and a boolean flag.
 */
package app.playback;

import app.media.MediaSource;
import app.settings.TrackSettings;

public interface PlayerControls {
    public interface ProgressListener {
        void onReset();
        /**
         * The duration is a long but the current position is an int, so an implementation has to
         * narrow the position.
         */
        void onProgress(long durationMs, int currentMs);
        void onWindow(long posEnd, long boomEnd);
        void onTick(long boomEnd, int posEnd);
    }

    public interface DimensionListener {
        void onDimensionsChanged(int w, int h);
    }

    public interface PlaybackListener {
        void onPrepared();
        void onStart();
        void onStop();
        void onEnd();
        void onRangeChanged(long start, long length);
    }

    public interface BooleanListener {
        void onFlag(boolean flag);
    }
    void pause();

    boolean isAxeEnabled();

    /**
     * Returns a raw ViewTarget, so the type of data passed to its bind is not checked at this call
     * site.
     */
    ViewTarget getRenderer();

    void seekTo(long ms);

    void setPlaying(boolean playing);

    void reset();

    void setDuration(long ms);

    void setOnProgressListener(ProgressListener l);

    void setOnBooleanListener(BooleanListener l);

    void setOnDimensionListener(DimensionListener l);

    void setAutoplay(boolean enable);

    void setVolumeLevel(boolean enable, int level);

    void setSource(boolean enable, String url);

    boolean prepare(MediaSource source);

    long getDuration();

    int getVideoWidth();

    TrackSettings getSettings();

    long getPosition();

    void start();

    void playSource(MediaSource source);

    void setMuted(boolean muted);

    void startAt(long ms);

    boolean isPlaying();

    boolean isBuffering();

    long getBufferedPosition();

    int getStateCode();

    boolean isReady();

    boolean isEnded();

    long getLength();

    void clearSurface();

    void setSurfaceVisible(boolean visible);
}
