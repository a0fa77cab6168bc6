// Stand-in for the SVGA player SVGAImageView: plays a movie's frames in time (fps, frame count) and reports
// onStep / onRepeat / onFinished to its callback; it draws nothing of the movie itself. Loops come from the
// layout attribute app:loopCount (0 = forever, the library's default).
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private ValueAnimator animator;
    private final int loops;
    private int currentFrame = -1;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only an attribute named loopCount is read, so the library's other layout attributes,
        // such as autoPlay and clearsAfterStop, have no effect in this stub.
        int n = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("loopCount".equals(attrs.getAttributeName(i))) n = attrs.getAttributeIntValue(i, 0);
        }
        loops = n;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stop();
        this.videoItem = videoItem;
        currentFrame = videoItem == null ? -1 : 0;
        invalidate();
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void startAnimation() {
        stepToFrame(0, true);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        stop();
        if (videoItem == null) return;
        int start = Math.max(0, Math.min(frame, videoItem.frames - 1));
        currentFrame = start;
        invalidate();
        if (!andPlay) {
            if (callback != null) callback.onPause();
            return;
        }
        SVGAVideoEntity movie = videoItem;
        ValueAnimator a = ValueAnimator.ofInt(start, movie.frames - 1);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(Math.max(1, (movie.frames - start) * 1000L / movie.fps));
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(v -> {
            currentFrame = (int) v.getAnimatedValue();
            invalidate();
            if (callback != null) callback.onStep(currentFrame, (currentFrame + 1) / (double) movie.frames);
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                animator = null;
                if (callback != null) callback.onFinished();
            }
        });
        animator = a;
        a.start();
    }

    public void stopAnimation() {
        stop();
        currentFrame = -1;
        invalidate();
    }

    private void stop() {
        ValueAnimator a = animator;
        animator = null;
        if (a != null) a.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
