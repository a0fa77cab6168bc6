/*
 * A ViewFlipper that holds one child per adapter item and fades to the next every 3 seconds,
 * wrapping round after the last. startFlip shows the first child and starts flipping, showNext
 * reports each newly shown child, and stopFilp stops the flipping and reports the child left on
 * screen.
 */
package com.zentalio.common.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * Shows the items of an adapter one at a time, flipping to the next every few seconds, and tells
 * the listener which item is shown.
 */
public class MarqueeView extends ViewFlipper {

    public interface IFlipListener {
        void onFilpStart(int position, View convertView);

        void onFilpSelect(int position, View convertView);

        void onFilpEnd(int position);
    }

    private IFlipListener flipListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setIFlipListener(IFlipListener listener) {
        flipListener = listener;
    }

    /**
     * Builds every item view up front with no view to recycle, so each item has its own child. The
     * adapter must not be null.
     */
    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    /** Shows the first item and flips only when there is more than one. */
    public void startFlip() {
        if (getChildCount() == 0) {
            return;
        }
        setDisplayedChild(0);
        if (flipListener != null) {
            flipListener.onFilpStart(0, getCurrentView());
            flipListener.onFilpSelect(0, getCurrentView());
        }
        // With one child there is nothing to flip to, so the timer is not started.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopFilp() {
        stopFlipping();
        if (flipListener != null) {
            flipListener.onFilpEnd(getDisplayedChild());
        }
    }

    /**
     * ViewFlipper's timer calls showNext, so automatic flips as well as direct calls reach
     * onFilpSelect with the new index.
     */
    @Override
    public void showNext() {
        super.showNext();
        if (flipListener != null) {
            flipListener.onFilpSelect(getDisplayedChild(), getCurrentView());
        }
    }
}
