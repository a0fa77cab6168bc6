/*
 * Plays a video on a transparent TextureView, using one MediaPlayer at a time, and tells the
 * listener when the video finishes or cannot play. Each source call first releases any current
 * player, then prepares the new one asynchronously and starts it when it is ready. The surface and
 * the player can appear in either order: start attaches the surface if it already exists, and
 * onSurfaceTextureAvailable attaches it to a player created earlier. Completion, errors and
 * detaching all release the player, so isReleased is true between videos.
 */
package com.zentalio.common.widget.giftPlayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays a gift or mount animation video (from assets, a file or a URL) once and reports its end
 * through the listener. The alpha mode tells which half of each frame carries the transparency.
 */
public class GiftVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface OnVideoEndedListener {
        void onVideoEnded();
    }

    public interface OnPlayStartedListener {
        void onPlayStarted();
    }

    private static final String TAG = "GiftVideoView";

    private MediaPlayer player;
    private Surface surface;
    private AlphaMode alphaMode = AlphaMode.LeftColorRightAlpha;
    private OnVideoEndedListener onVideoEndedListener;
    /**
     * Set after a failure and cleared by a successful prepare; it stops fail from reporting an end
     * twice in a row.
     */
    private boolean failing;

    public GiftVideoView(Context context) {
        this(context, null);
    }

    public GiftVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Non-opaque, so transparent parts of the frame show what lies behind the view.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    public void setAlphaMode(AlphaMode alphaMode) {
        this.alphaMode = alphaMode;
    }

    public AlphaMode getAlphaMode() {
        return alphaMode;
    }

    public void setOnVideoEndedListener(OnVideoEndedListener listener) {
        this.onVideoEndedListener = listener;
    }

    public void setVideoFromAssets(String assetName) {
        // The descriptor closes when the block ends. The offset and length select the asset inside
        // the package file.
        try (AssetFileDescriptor fd = getContext().getAssets().openFd(assetName)) {
            MediaPlayer mp = newPlayer();
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            start(mp);
        } catch (Exception e) {
            fail(e);
        }
    }

    public void setVideoFromSD(String path) {
        try {
            MediaPlayer mp = newPlayer();
            mp.setDataSource(path);
            start(mp);
        } catch (Exception e) {
            fail(e);
        }
    }

    public void setVideoByUrl(String url) {
        // MediaPlayer.setDataSource(String) accepts a file path or a network URL, so both sources
        // share one path.
        setVideoFromSD(url);
    }

    // Plays path (a file or URL when fromSD, else an asset name), repeating it when loop is set;
    // started runs once playback has begun.
    public void startPlay(boolean loop, String path, boolean fromSD, OnPlayStartedListener started) {
        try {
            MediaPlayer mp = newPlayer();
            // With looping on, MediaPlayer does not report completion, so the end listener hears
            // only of failures.
            mp.setLooping(loop);
            if (fromSD) {
                mp.setDataSource(path);
            } else {
                try (AssetFileDescriptor fd = getContext().getAssets().openFd(path)) {
                    mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            }
            start(mp, started);
        } catch (Exception e) {
            fail(e);
        }
    }

    public boolean isReleased() {
        return player == null;
    }

    /**
     * Releases the previous player first, so at most one exists at a time; its listeners go with
     * it.
     */
    private MediaPlayer newPlayer() {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> ended());
        player.setOnErrorListener((mp, what, extra) -> {
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            fail(new Exception("error " + what));
            return true;
        });
        return player;
    }

    private void start(MediaPlayer mp) {
        start(mp, null);
    }

    private void start(MediaPlayer mp, OnPlayStartedListener started) {
        if (surface != null) {
            mp.setSurface(surface);
        }
        // Playback starts only after the asynchronous prepare completes; errors during prepare go
        // to the error listener.
        mp.setOnPreparedListener(p -> {
            failing = false;
            p.start();
            if (started != null) {
                started.onPlayStarted();
            }
        });
        mp.prepareAsync();
    }

    // A source that cannot be opened ends at once, but only once in a row, so a listener that
    // restarts the same missing video does not loop.
    private void fail(Exception e) {
        Log.e(TAG, "cannot play: " + e);
        release();
        if (!failing) {
            failing = true;
            // Posted, so the end listener runs after the failing call has returned rather than
            // inside it.
            post(this::ended);
        }
    }

    /**
     * Releases before notifying, so the listener can start another video at once.
     */
    private void ended() {
        release();
        if (onVideoEndedListener != null) {
            onVideoEndedListener.onVideoEnded();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /**
     * Detaches the player before the surface is freed. Returning true lets the view release the
     * texture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /**
     * Releases the player without calling the end listener.
     */
    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
